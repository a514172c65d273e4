/*
 * Reads standard input line by line until it ends. For each line it prints the tokenizer's count,
 * then every token in brackets, splitting on commas outside double quotes.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.ibm.wca.transformer.InputDataTokenizer;

//
// ****************************************************************************
//
// TokenizerExample Class: prints countTokens and the tokens of each input line
//
// ****************************************************************************
//
    public class TokenizerExample {

	public static void main(String[] pArgs) throws IOException {

		BufferedReader aReader = new BufferedReader(new InputStreamReader(System.in));
		String aLine;

		while((aLine = aReader.readLine()) != null) {

			InputDataTokenizer aTokenizer = new InputDataTokenizer(aLine, ",", "\"");
			// The count is taken before any nextToken call; the tokenizer test shows it ignores
			// quotes, so it can exceed the tokens printed, e.g. 3 for a,"b,c" against two tokens.
			StringBuffer aOut = new StringBuffer().append(aTokenizer.countTokens());

			while(aTokenizer.hasMoreTokens()) {

				aOut.append(" [").append(aTokenizer.nextToken()).append("]");
			}
			System.out.println(aOut);
		}
	}
}
