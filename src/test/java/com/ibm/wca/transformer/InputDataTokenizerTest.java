/*
 * Fixes how the tokenizer handles commas inside and outside double quotes, empty fields, an
 * unclosed quote, and countTokens.
 */
package com.ibm.wca.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class InputDataTokenizerTest {

	@Test
	public void splitsOnDelimitersOutsideQuotes() {

		InputDataTokenizer aTokenizer = new InputDataTokenizer("a,\"b,c\",d", ",", "\"");
		assertEquals("a", aTokenizer.nextToken());
		// The quoted token loses its quote marks and keeps its inner comma.
		assertEquals("b,c", aTokenizer.nextToken());
		assertEquals("d", aTokenizer.nextToken());
		assertFalse(aTokenizer.hasMoreTokens());
		// Past the last token nextToken returns null rather than throwing.
		assertEquals(null, aTokenizer.nextToken());
	}

	@Test
	public void emptyTokensAndUnterminatedQuotes() {

		InputDataTokenizer aTokenizer = new InputDataTokenizer(",,", ",", "\"");
		// ",," gives two empty tokens, not three: no token follows the trailing comma.
		assertEquals("", aTokenizer.nextToken());
		assertEquals("", aTokenizer.nextToken());
		assertFalse(aTokenizer.hasMoreTokens());

		aTokenizer = new InputDataTokenizer("a,\"b,c", ",", "\"");
		assertEquals("a", aTokenizer.nextToken());
		// An unclosed quote keeps its quote mark and runs to the end of the line as one token.
		assertEquals("\"b,c", aTokenizer.nextToken());
	}

	@Test
	public void countTokensIgnoresQuotes() {

		// Two commas give 3 even though one sits inside quotes and nextToken would return only two
		// tokens.
		assertEquals(3, new InputDataTokenizer("a,\"b,c\"", ",", "\"").countTokens());
	}
}
