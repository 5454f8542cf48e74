package com.bravirex.iql;

/**
 * The IQL expression has syntax errors; the parser has already reported them.
 */
public class IqlSyntaxException extends Exception {
}
