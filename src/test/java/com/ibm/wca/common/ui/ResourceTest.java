/*
 * Checks that the argument form of Resource.getMessage fills {0} of text.errorLoadHelp with the
 * page path.
 */
package com.ibm.wca.common.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceTest {

	@Test
	public void getMessageFillsItsArguments() {

		assertEquals(
			"The help page doc/x.html could not be opened.",
			Resource.getMessage("text.errorLoadHelp", new String[] { "doc/x.html" }));
	}
}
