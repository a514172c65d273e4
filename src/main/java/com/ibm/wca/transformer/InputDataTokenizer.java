/*
 * Splits a string into tokens separated by any character in a delimiter set, where a token that
 * starts with a string-delimiter character runs to the next one and is returned without both of
 * them. Callers alternate hasMoreTokens and nextToken, which share the cursor theCurr; countTokens
 * scans with its own cursor.
 */
package com.ibm.wca.transformer;

public class InputDataTokenizer {

	private String theStr;
	private String theDelimiters;
	private String theStringDelimiter;
	
	private int theLen;
	private int theCurr;
		

	public InputDataTokenizer(String pStr
							, String pDelimiters
							, String pStringDelimiter) {
		
		theStr = pStr;
		theDelimiters = pDelimiters;
		theStringDelimiter = pStringDelimiter;

		theCurr = 0;
		theLen = pStr.length();		
	}
	
	public boolean hasMoreTokens() {
		return (theCurr < theLen);
	}

	public String nextToken() {

		String ret = "";
		if (theCurr >= theLen) {
			return null;
		}
		char c = 0;
		char lastC =0;
		boolean isdelimited = false;
		StringBuffer strBuff = new StringBuffer();
		StringBuffer resBuff = new StringBuffer();
		boolean processed = false;
		if (theCurr <= theLen) {
			c = theStr.charAt(theCurr);
			// A token starting with a string delimiter is read up to and including the next string
			// delimiter, so delimiters inside it are kept.
			if (theStringDelimiter.indexOf(c) >= 0) {
				isdelimited = true;
				strBuff.append(c);
				theCurr++;
			} 
		}
		if (! isdelimited) {
			while ((theCurr < theLen) && (theDelimiters.indexOf(theStr.charAt(theCurr)) < 0)) {
				lastC = theStr.charAt(theCurr);
				strBuff.append(lastC);
				theCurr++;
			}
		} else {
			while ((theCurr < theLen) && 
				   (theStringDelimiter.indexOf(theStr.charAt(theCurr)) < 0)) {

				lastC = theStr.charAt(theCurr);
				strBuff.append(lastC);
				theCurr++;
			}
			if (theCurr < theLen) {
				lastC = theStr.charAt(theCurr);
				strBuff.append(lastC);
				theCurr++;
			}
		}
		// Quotes are stripped only when the first and last characters are both string delimiters:
		// "b,c" yields b,c and "" yields an empty string, while an unterminated "ab keeps its
		// leading quote.
		if (theStringDelimiter.indexOf(c) >= 0 && theStringDelimiter.indexOf(lastC) >= 0) {
			int nLen = strBuff.length();
			for(int i = 1; i < nLen - 1; i++) { // Skip first and last chars
				resBuff.append(strBuff.charAt(i));
			}
			processed = true;
		}
		// Consumes at most one delimiter, so a,,b yields a, an empty token, then b.
		skipDelimiter();
		if (processed == true) {
			ret = new String(resBuff);
		} else {
			ret = new String(strBuff);
		}
		return ret;
	}
	
	public void skipDelimiter() {
		if (theCurr < theLen && theDelimiters.indexOf(theStr.charAt(theCurr)) >= 0) {
			theCurr++;
		}		
	}
	
	/**
	 * Splits on delimiters alone: a,b,c gives 3, a trailing delimiter adds nothing, and ,, gives
	 * 2.
	 */
	public int countTokens() {
		int mCurr = 0;
		int cnt = 0;
		while (mCurr < theLen) {
			while ((mCurr < theLen) && (theDelimiters.indexOf(theStr.charAt(mCurr)) < 0)) {
				mCurr++;
			}
			mCurr++;
			cnt++;
		}
		return cnt;
	}
}
