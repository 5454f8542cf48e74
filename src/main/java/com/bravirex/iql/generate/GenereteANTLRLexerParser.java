/*
 * main only builds two absolute paths and a class name and discards them; nothing is generated.
 */
package com.bravirex.iql.generate;

import java.io.File;

public class GenereteANTLRLexerParser {
	public static void main(String[] args) throws Exception {
		new File("src/com/bravirex/iql/").getAbsolutePath(); 
		new File("IQL.g").getAbsolutePath();
		GenereteANTLRLexerParser.class.getCanonicalName();
	}

}
