package com.bravirex.iql;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;

import java.util.HashMap;
import java.util.Map;

/**
 * IQL Lexer
 * <p>
 * Cuts an IQL expression into the tokens IQLParser reads. Every token type it gives is one of
 * IQLParser's constants, so the two always agree. An expression reads as a chain of calls, for
 * example
 * <pre>
 * collectApp("android").section("main").event("Error").eventField("ErrorMsg").contains("Exception")
 *     AND NOT collectApp("android").sessionField("version-os").eq("4.4")
 * </pre>
 * The lexer rules it implements (IQL.g):
 * <pre>
 * COLLECT_APP : 'collectApp' ;            SECTION : 'section' ;          EVENT : 'event' ;
 * EVENT_FIELD : 'eventField' ;            SESSION_FIELD : 'sessionField' ;
 * ATTRIBUTE_DATA_FIELD : 'attributeDataField' ;
 * IN_LAST : 'inLast' ;                    BETWEEN_DATES : 'betweenDates' ;
 * FREQUENCY : 'frequency' ;               EXISTS : 'exists' ;            GET : 'get' ;
 * CONTAINS : 'contains' ;  CONTAIN : 'contain' ;  REGEX : 'regex' ;  STARTS : 'starts' ;  ENDS : 'ends' ;
 * EQ : 'eq' ;  NEQ : 'neq' ;  LT_ : 'lt' ;  LTE : 'lte' ;  GT : 'gt' ;  GTE : 'gte' ;
 * AND : 'AND' | 'and' ;                   OR : 'OR' | 'or' ;             NOT : 'NOT' | 'not' ;
 * EVENTS : 'events' ;  SESSIONS : 'sessions' ;
 * MINUTE : 'minute' ;  HOUR : 'hour' ;  DAY : 'day' ;  WEEK : 'week' ;  MONTH : 'month' ;
 * BOOLEAN : 'true' | 'false' ;
 * LP : '(' ;  RP : ')' ;  DOT : '.' ;  T__46 : ',' ;
 * STRING : '"' ( '\\' . | ~( '\\' | '"' ) )* '"' ;
 * NUMBER : ( SIGNS )? ( DIGIT )+ ( '.' ( DIGIT )+ )? ;
 * WHITESPACE : ( ' ' | '\t' | '\r' | '\n' )+ { $channel = HIDDEN; } ;
 * fragment DIGIT : '0'..'9' ;
 * fragment SIGNS : '-' | '+' ;
 * fragment SYMBOL : 'a'..'z' | 'A'..'Z' ;
 * </pre>
 * A word (a run of SYMBOL) must be one of the words above as a whole; the units and EVENTS,
 * SESSIONS and GET start no parser rule, they are written inside strings ("events.day").
 */
public class IQLLexer extends Lexer {

    /**
     * Every word the lexer knows, with its token type.
     */
    private static final Map<String, Integer> words = new HashMap<String, Integer>();

    static {
        words.put("collectApp", IQLParser.COLLECT_APP);
        words.put("section", IQLParser.SECTION);
        words.put("event", IQLParser.EVENT);
        words.put("eventField", IQLParser.EVENT_FIELD);
        words.put("sessionField", IQLParser.SESSION_FIELD);
        words.put("attributeDataField", IQLParser.ATTRIBUTE_DATA_FIELD);
        words.put("inLast", IQLParser.IN_LAST);
        words.put("betweenDates", IQLParser.BETWEEN_DATES);
        words.put("frequency", IQLParser.FREQUENCY);
        words.put("exists", IQLParser.EXISTS);
        words.put("get", IQLParser.GET);
        words.put("contains", IQLParser.CONTAINS);
        words.put("contain", IQLParser.CONTAIN);
        words.put("regex", IQLParser.REGEX);
        words.put("starts", IQLParser.STARTS);
        words.put("ends", IQLParser.ENDS);
        words.put("eq", IQLParser.EQ);
        words.put("neq", IQLParser.NEQ);
        words.put("lt", IQLParser.LT_);
        words.put("lte", IQLParser.LTE);
        words.put("gt", IQLParser.GT);
        words.put("gte", IQLParser.GTE);
        words.put("AND", IQLParser.AND);
        words.put("and", IQLParser.AND);
        words.put("OR", IQLParser.OR);
        words.put("or", IQLParser.OR);
        words.put("NOT", IQLParser.NOT);
        words.put("not", IQLParser.NOT);
        words.put("events", IQLParser.EVENTS);
        words.put("sessions", IQLParser.SESSIONS);
        words.put("minute", IQLParser.MINUTE);
        words.put("hour", IQLParser.HOUR);
        words.put("day", IQLParser.DAY);
        words.put("week", IQLParser.WEEK);
        words.put("month", IQLParser.MONTH);
        words.put("true", IQLParser.BOOLEAN);
        words.put("false", IQLParser.BOOLEAN);
    }

    public IQLLexer(CharStream input) {
        super(input);
    }

    @Override
    public String getGrammarFileName() {
        return "IQL.g";
    }

    /**
     * Matches one token from the current character. Lexer.nextToken calls this, turns the type set
     * here into a token, and on a RecognitionException reports it and skips one character.
     */
    @Override
    public void mTokens() throws RecognitionException {
        int c = input.LA(1);
        switch (c) {
            case '(':
                mChar(IQLParser.LP);
                break;
            case ')':
                mChar(IQLParser.RP);
                break;
            case '.':
                mChar(IQLParser.DOT);
                break;
            case ',':
                mChar(IQLParser.T__46);
                break;
            case '"':
                mSTRING();
                break;
            case ' ':
            case '\t':
            case '\r':
            case '\n':
                mWHITESPACE();
                break;
            default:
                if (isSign(c) || isDigit(c)) {
                    mNUMBER();
                } else if (isSymbol(c)) {
                    mWord();
                } else {
                    throw new NoViableAltException("", 0, 0, input);
                }
        }
    }

    // LP | RP | DOT | T__46 : a single character
    private void mChar(int type) {
        input.consume();
        state.type = type;
    }

    // STRING : '"' ( '\\' . | ~( '\\' | '"' ) )* '"' ;
    private void mSTRING() throws RecognitionException {
        // The quotes and backslashes stay in the token text; Condition and IqlFinder strip them.
        match('"');
        while (true) {
            int c = input.LA(1);
            if (c == '\\') {
                input.consume();
                matchAny();
            } else if (c != '"' && c != CharStream.EOF) {
                input.consume();
            } else {
                break;
            }
        }
        match('"');
        state.type = IQLParser.STRING;
    }

    // NUMBER : ( SIGNS )? ( DIGIT )+ ( '.' ( DIGIT )+ )? ;
    private void mNUMBER() throws RecognitionException {
        if (isSign(input.LA(1))) {
            input.consume();
        }
        mDIGITS();
        // A dot belongs to the number only when a digit follows it; otherwise it is a DOT.
        if (input.LA(1) == '.' && isDigit(input.LA(2))) {
            input.consume();
            mDIGITS();
        }
        state.type = IQLParser.NUMBER;
    }

    // ( DIGIT )+
    private void mDIGITS() throws RecognitionException {
        matchRange('0', '9');
        while (isDigit(input.LA(1))) {
            input.consume();
        }
    }

    // WHITESPACE : ( ' ' | '\t' | '\r' | '\n' )+ { $channel = HIDDEN; } ;
    private void mWHITESPACE() {
        while (isWhitespace(input.LA(1))) {
            input.consume();
        }
        state.type = IQLParser.WHITESPACE;
        // Kept off the parser's channel, so CommonTokenStream never hands it to IQLParser.
        state.channel = HIDDEN;
    }

    // ( SYMBOL )+ : one of the words above
    private void mWord() throws RecognitionException {
        StringBuilder word = new StringBuilder();
        for (int i = 1; isSymbol(input.LA(i)); i++) {
            word.append((char) input.LA(i));
        }
        Integer type = words.get(word.toString());
        if (type == null) {
            // An unknown word is reported once and dropped whole, rather than one character at a
            // time.
            NoViableAltException nvae = new NoViableAltException("unknown word " + word, 0, 0, input);
            for (int i = 0; i < word.length(); i++) {
                input.consume();
            }
            reportError(nvae);
            skip();
            return;
        }
        match(word.toString());
        state.type = type;
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isSign(int c) {
        return c == '-' || c == '+';
    }

    private static boolean isSymbol(int c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n';
    }
}
