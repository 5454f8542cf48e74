/*
 * Turns a token stream of the query language into an abstract syntax tree by recursive descent on
 * the ANTLR 3 runtime. prog repeats logic; logic joins unar operands with AND or OR; unar adds an
 * optional NOT over an element; element is either an iql chain or a parenthesized logic. iql hangs
 * optional dot-separated parts off a collectApp head, reaching fields, sort, get and contains.
 * Every rule builds its subtree through the shared adaptor and returns a *_return object holding
 * the start token, the stop token and the tree. Rules catch their own RecognitionException, report
 * it, resynchronize and return an error node instead of throwing.
 */
package com.bravirex.iql;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.TreeAdaptor;

/**
 * IQL Parser
 */
public class IQLParser extends Parser {
    /**
     * Token type numbers. They must equal the numbers the lexer assigns, because every lookahead
     * switch and every match call compares against them, and tokenNames is indexed by them.
     */
    public static final int AND = 4;
    public static final int ATTRIBUTE_DATA_FIELD = 5;
    public static final int BETWEEN_DATES = 6;
    public static final int BOOLEAN = 7;
    public static final int COLLECT_APP = 8;
    public static final int CONTAIN = 9;
    public static final int CONTAINS = 10;
    public static final int DAY = 11;
    public static final int DIGIT = 12;
    public static final int DOT = 13;
    public static final int ENDS = 14;
    /**
     * -1 is the runtime's end-of-input type. No rule here matches it, so parsing stops at the
     * first token that cannot begin a logic expression, and any later tokens stay unread.
     */
    public static final int EOF = -1;
    public static final int EQ = 15;
    public static final int EVENT = 16;
    public static final int EVENTS = 17;
    public static final int EVENT_FIELD = 18;
    public static final int EXISTS = 19;
    public static final int FREQUENCY = 20;
    public static final int GET = 21;
    public static final int GT = 22;
    public static final int GTE = 23;
    public static final int HOUR = 24;
    public static final int IN_LAST = 25;
    public static final int LP = 26;
    public static final int LTE = 27;
    public static final int LT_ = 28;
    public static final int MINUTE = 29;
    public static final int MONTH = 30;
    public static final int NEQ = 31;
    public static final int NOT = 32;
    public static final int NUMBER = 33;
    public static final int OR = 34;
    public static final int REGEX = 35;
    public static final int RP = 36;
    public static final int SECTION = 37;
    public static final int SESSIONS = 38;
    public static final int SESSION_FIELD = 39;
    public static final int SIGNS = 40;
    public static final int STARTS = 41;
    public static final int STRING = 42;
    public static final int SYMBOL = 43;
    /**
     * T__46 is the ',' literal. The rules test and match the number 46 directly rather than this
     * name, so the two must stay equal.
     */
    public static final int T__46 = 46;
    public static final int WEEK = 44;
    public static final int WHITESPACE = 45;

    /**
     * No other parsers are composed into this one, so the delegate list is empty.
     */
    public Parser[] getDelegates() {
        return new Parser[]{};
    }

    // tree adaptor used to build the AST
    protected TreeAdaptor adaptor = new CommonTreeAdaptor();

    /* ------------------------------------------------------------------------
       constructor
    ------------------------------------------------------------------------ */

    /**
     * Constructor
     *
     * @param input The token stream representing the query
     */
    public IQLParser(TokenStream input) {
        // Starts with a fresh RecognizerSharedState, so the follow stack, the error flag and the
        // syntax error count belong to this parser alone.
        this(input, new RecognizerSharedState());
    }

    /**
     * Constructor
     *
     * @param input The token stream representing the query
     */
    public IQLParser(TokenStream input, RecognizerSharedState state) {
        // Passing an existing state lets the caller supply or inspect the follow stack and error
        // count that the rules push, pop and update.
        super(input, state);
    }

    /* ------------------------------------------------------------------------
       custom adaptor
    ------------------------------------------------------------------------ */

    public void setTreeAdaptor(TreeAdaptor adaptor) {
        // Every rule reads this field at each tree step and casts what it returns to CommonTree,
        // so a replacement must produce CommonTree nodes. Set it before calling a rule, so that
        // one parse does not mix nodes from two adaptors.
        this.adaptor = adaptor;
    }

    /**
     * Returns the same adaptor instance that the rules use.
     */
    public TreeAdaptor getTreeAdaptor() {
        return adaptor;
    }

    /* ------------------------------------------------------------------------
       token names
    ------------------------------------------------------------------------ */

    public static final String[] tokenNames = new String[] {
            "<invalid>",
            "<EOR>",
            "<DOWN>",
            "<UP>",
            "AND",
            "ATTRIBUTE_DATA_FIELD",
            "BETWEEN_DATES",
            "BOOLEAN",
            "COLLECT_APP",
            "CONTAIN",
            "CONTAINS",
            "DAY",
            "DIGIT",
            "DOT",
            "ENDS",
            "EQ",
            "EVENT",
            "EVENTS",
            "EVENT_FIELD",
            "EXISTS",
            "FREQUENCY",
            "GET",
            "GT",
            "GTE",
            "HOUR",
            "IN_LAST",
            "LP",
            "LTE",
            "LT_",
            "MINUTE",
            "MONTH",
            "NEQ",
            "NOT",
            "NUMBER",
            "OR",
            "REGEX",
            "RP",
            "SECTION",
            "SESSIONS",
            "SESSION_FIELD",
            "SIGNS",
            "STARTS",
            "STRING",
            "SYMBOL",
            "WEEK",
            "WHITESPACE",
            "','"
    };

    /**
     * Returns the shared static array itself, indexed by token type: entries 0 to 3 are the
     * runtime's reserved types and entry 46 is the ',' literal. The runtime uses it to name tokens
     * in error messages, and a change to an entry would be seen by every parser instance.
     */
    @Override
    public String[] getTokenNames() {
        return tokenNames;
    }

    /* ------------------------------------------------------------------------
       follow sets
    ------------------------------------------------------------------------ */

    public static final BitSet FOLLOW_logic_in_prog436 = new BitSet(new long[]{4362076418L});
    /**
     * Each FOLLOW set lists the token types allowed right after one element of a rule; the name
     * gives the element, the rule and a position. pushFollow puts a set on the follow stack before
     * a sub-rule call, and match takes one directly. The runtime uses them when it tries
     * single-token insertion or deletion, and when recover skips ahead after an error. Changing a
     * rule's shape means changing its sets to agree.
     */
    public static final BitSet FOLLOW_unar_in_logic449 = new BitSet(new long[]{17179869202L});
    public static final BitSet FOLLOW_AND_in_logic453 = new BitSet(new long[]{4362076416L});
    public static final BitSet FOLLOW_OR_in_logic458 = new BitSet(new long[]{4362076416L});
    public static final BitSet FOLLOW_unar_in_logic462 = new BitSet(new long[]{17179869202L});
    public static final BitSet FOLLOW_NOT_in_unar478 = new BitSet(new long[]{67109120L});
    public static final BitSet FOLLOW_element_in_unar482 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_iql_in_element500 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_LP_in_element506 = new BitSet(new long[]{4362076416L});
    public static final BitSet FOLLOW_logic_in_element509 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_element511 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_collectApp_in_iql521 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_iql525 = new BitSet(new long[]{137438953472L});
    public static final BitSet FOLLOW_section_in_iql528 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_iql533 = new BitSet(new long[]{65536L});
    public static final BitSet FOLLOW_event_in_iql536 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_iql540 = new BitSet(new long[]{549756076064L});
    public static final BitSet FOLLOW_fields_in_iql543 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_iql548 = new BitSet(new long[]{33554496L});
    public static final BitSet FOLLOW_sort_in_iql551 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_iql556 = new BitSet(new long[]{1572864L});
    public static final BitSet FOLLOW_get_in_iql559 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_COLLECT_APP_in_collectApp584 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_collectApp587 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_collectApp590 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_collectApp592 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_SECTION_in_section614 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_section617 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_section620 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_section622 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_EVENT_in_event645 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_event648 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_event651 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_event653 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_EVENT_FIELD_in_fields670 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_fields673 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_fields676 = new BitSet(new long[]{70437463654400L});
    /**
     * In these names, 46 is the ',' token type, matched between a field's STRING and its optional
     * BOOLEAN.
     */
    public static final BitSet FOLLOW_46_in_fields680 = new BitSet(new long[]{128L});
    public static final BitSet FOLLOW_BOOLEAN_in_fields682 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_fields686 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_ATTRIBUTE_DATA_FIELD_in_fields709 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_fields712 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_fields715 = new BitSet(new long[]{70437463654400L});
    public static final BitSet FOLLOW_46_in_fields718 = new BitSet(new long[]{128L});
    public static final BitSet FOLLOW_BOOLEAN_in_fields720 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_fields725 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_SESSION_FIELD_in_fields744 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_fields748 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_fields751 = new BitSet(new long[]{70437463654400L});
    public static final BitSet FOLLOW_46_in_fields755 = new BitSet(new long[]{128L});
    public static final BitSet FOLLOW_BOOLEAN_in_fields757 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_fields761 = new BitSet(new long[]{8194L});
    public static final BitSet FOLLOW_DOT_in_fields766 = new BitSet(new long[]{2235945764352L});
    public static final BitSet FOLLOW_contains_in_fields769 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_IN_LAST_in_sort781 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_sort784 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_sort787 = new BitSet(new long[]{70368744177664L});
    public static final BitSet FOLLOW_46_in_sort789 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_sort792 = new BitSet(new long[]{70437463654400L});
    public static final BitSet FOLLOW_46_in_sort795 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_sort798 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_sort802 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_BETWEEN_DATES_in_sort813 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_sort817 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_sort820 = new BitSet(new long[]{70368744177664L});
    public static final BitSet FOLLOW_46_in_sort822 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_sort826 = new BitSet(new long[]{70368744177664L});
    public static final BitSet FOLLOW_46_in_sort829 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_sort833 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_sort835 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_FREQUENCY_in_get848 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_get851 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_get855 = new BitSet(new long[]{70368744177664L});
    public static final BitSet FOLLOW_46_in_get857 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_get862 = new BitSet(new long[]{77309411328L});
    public static final BitSet FOLLOW_RP_in_get866 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_EXISTS_in_get883 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_get886 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_get889 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_CONTAINS_in_contains906 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_CONTAIN_in_contains909 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains913 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_contains916 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains918 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_REGEX_in_contains928 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains931 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_contains934 = new BitSet(new long[]{70437463654400L});
    public static final BitSet FOLLOW_46_in_contains937 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_contains939 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains942 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_STARTS_in_contains949 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains952 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_contains955 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains957 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_ENDS_in_contains965 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains968 = new BitSet(new long[]{4398046511104L});
    public static final BitSet FOLLOW_STRING_in_contains971 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains973 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_NEQ_in_contains981 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains984 = new BitSet(new long[]{4406636445824L});
    public static final BitSet FOLLOW_set_in_contains987 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains996 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_EQ_in_contains1004 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains1008 = new BitSet(new long[]{4406636445824L});
    public static final BitSet FOLLOW_set_in_contains1012 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains1021 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_LT__in_contains1029 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains1032 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_contains1035 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains1037 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_LTE_in_contains1045 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains1048 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_contains1051 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains1053 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_GT_in_contains1061 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains1064 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_contains1067 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains1069 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_GTE_in_contains1077 = new BitSet(new long[]{67108864L});
    public static final BitSet FOLLOW_LP_in_contains1080 = new BitSet(new long[]{8589934592L});
    public static final BitSet FOLLOW_NUMBER_in_contains1083 = new BitSet(new long[]{68719476736L});
    public static final BitSet FOLLOW_RP_in_contains1085 = new BitSet(new long[]{2L});

    /* ------------------------------------------------------------------------
       rules
    ------------------------------------------------------------------------ */

    // prog : ( logic )+ ;
    public final IQLParser.prog_return prog() throws RecognitionException {
        // start is read before the try, so that both the success path and the error node built in
        // the catch can use it as the first token of this rule's span.
        IQLParser.prog_return retval = new IQLParser.prog_return();
        retval.start = input.LT(1);

        // root_0 is the tree under construction. On failure the catch sets retval.tree to an error
        // node and this partial tree is dropped.
        CommonTree root_0 = null;

        // Holds only the most recent logic result; each tree has already been added to root_0
        // before the next pass overwrites it.
        IQLParser.logic_return logic1 = null;

        try {
            {
                // The nil root is a list node, and each logic tree becomes one of its children.
                // For example, input A NOT B gives two siblings: logic stops before NOT because
                // only AND or OR continue it, and this loop then starts a second logic at NOT.
                root_0 = (CommonTree) adaptor.nil();

                // ( logic )+
                int cnt1 = 0;
                loop1:
                while (true) {
                    // alt1 stays 2 unless the next token can begin logic. Only COLLECT_APP, NOT
                    // and LP can, because these are the only first tokens accepted by unar and
                    // element.
                    int alt1 = 2;
                    switch (input.LA(1)) {
                        case COLLECT_APP:
                        case NOT:
                        case LP:
                            alt1 = 1;
                            break;
                    }

                    switch (alt1) {
                        case 1:
                            // logic
                        {
                            // pushFollow and the state._fsp-- after the call must stay paired.
                            // logic catches its own RecognitionException and returns normally, so
                            // the pop is reached even when the sub-rule failed.
                            pushFollow(FOLLOW_logic_in_prog436);
                            logic1 = logic();
                            state._fsp--;

                            adaptor.addChild(root_0, logic1.getTree());

                        }
                        break;

                        default:
                            // A (...)+ loop must run at least once. If the first pass finds no
                            // viable token, cnt1 is still 0 and EarlyExitException goes to the
                            // catch below, as happens for empty input. On later passes the loop
                            // simply ends.
                            if (cnt1 >= 1) break loop1;
                            EarlyExitException eee =
                                    new EarlyExitException(1, input);
                            throw eee;
                    }
                    cnt1++;
                }

            }

            // LT(-1) is the last token consumed, so start..stop covers exactly the tokens this
            // rule used.
            retval.stop = input.LT(-1);

            // rulePostProcessing reduces a nil root with one child to that child, and leaves a nil
            // list with several children as it is. setTokenBoundaries then records the token span
            // on the resulting node.
            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            // On the error path, reportError prints the message unless the parser is already in
            // error recovery. recover skips tokens until it reaches one in the follow sets on the
            // stack, and errorNode wraps the span from start to the last consumed token. The
            // method still returns normally, so its caller keeps building with the error node in
            // place.
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of prog. start and stop are inherited from ParserRuleReturnScope and set by prog.
     * tree holds the list or single child built above, or an error node. The field is
     * package-private, so other packages read it through getTree.
     */
    public static class prog_return extends ParserRuleReturnScope {
        CommonTree tree;

        /**
         * Narrows the runtime's Object-typed getTree to CommonTree. With the default adaptor an
         * error node is a CommonErrorNode, which is a CommonTree, so the cast in the catch
         * succeeds.
         */
        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // logic : unar ( AND^ unar | OR^ unar )* ;
    public final IQLParser.logic_return logic() throws RecognitionException {
        // Parses one unar, then any run of AND or OR each followed by another unar, folding every
        // operator over the tree built so far.
        IQLParser.logic_return retval = new IQLParser.logic_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token AND3 = null;
        Token OR4 = null;
        // unar2 holds the first operand, and unar5 is reused for each right operand.
        IQLParser.unar_return unar2 = null;

        IQLParser.unar_return unar5 = null;


        CommonTree AND3_tree = null;
        CommonTree OR4_tree = null;

        try {
            {
                // The first operand is added to a nil root. If no operator follows,
                // post-processing reduces the result to that operand's tree alone.
                root_0 = (CommonTree) adaptor.nil();

                pushFollow(FOLLOW_unar_in_logic449);
                unar2 = unar();
                state._fsp--;

                adaptor.addChild(root_0, unar2.getTree());
                // ( AND^ unar | OR^ unar )*
                loop2:
                while (true) {
                    // alt2 = 3 is the exit case; only AND or OR as the next token keeps the loop
                    // going.
                    int alt2 = 3;
                    switch (input.LA(1)) {
                        case AND:
                            alt2 = 1;
                            break;
                        case OR:
                            alt2 = 2;
                            break;
                    }

                    switch (alt2) {
                        case 1:
                            // AND^ unar
                        {
                            AND3 = (Token) match(input, AND, FOLLOW_AND_in_logic453);
                            AND3_tree = (CommonTree) adaptor.create(AND3);
                            // becomeRoot makes the operator the new root, with the tree so far as
                            // its first child, so operators nest to the left with no precedence
                            // between AND and OR. Trace for a AND b OR c: after AND the root is
                            // (AND a b); OR then becomes root over it, giving (OR (AND a b) c).
                            root_0 = (CommonTree) adaptor.becomeRoot(AND3_tree, root_0);

                            // Both branches push the same follow set for the right operand,
                            // because in either case that unar may be followed by another AND or
                            // OR.
                            pushFollow(FOLLOW_unar_in_logic462);
                            unar5 = unar();
                            state._fsp--;

                            adaptor.addChild(root_0, unar5.getTree());

                        }
                        break;
                        case 2:
                            // OR^ unar
                        {
                            OR4 = (Token) match(input, OR, FOLLOW_OR_in_logic458);
                            OR4_tree = (CommonTree) adaptor.create(OR4);
                            root_0 = (CommonTree) adaptor.becomeRoot(OR4_tree, root_0);

                            pushFollow(FOLLOW_unar_in_logic462);
                            unar5 = unar();
                            state._fsp--;

                            adaptor.addChild(root_0, unar5.getTree());

                        }
                        break;

                        default:
                            // Any token other than AND or OR ends the expression. It stays unread
                            // for the caller, which may be prog's loop or element's RP match.
                            break loop2;
                    }
                }

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of logic: the operator tree, or the lone operand's tree, plus its token span, or an
     * error node on failure.
     */
    public static class logic_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // unar : ( NOT^ )? element ;
    public final IQLParser.unar_return unar() throws RecognitionException {
        // Parses an optional NOT and then exactly one element.
        IQLParser.unar_return retval = new IQLParser.unar_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token NOT6 = null;
        IQLParser.element_return element7 = null;


        CommonTree NOT6_tree = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                // ( NOT^ )?
                int alt3 = 2;
                // Only a leading NOT selects the optional branch; any other token goes straight to
                // element.
                switch (input.LA(1)) {
                    case NOT:
                        alt3 = 1;
                        break;
                }

                switch (alt3) {
                    case 1:
                        // NOT^
                    {
                        NOT6 = (Token) match(input, NOT, FOLLOW_NOT_in_unar478);
                        NOT6_tree = (CommonTree) adaptor.create(NOT6);
                        // NOT becomes root before element is parsed, so element's tree ends up as
                        // its only child: (NOT element). NOT covers one element only, so NOT a AND
                        // b gives (AND (NOT a) b), while NOT (a AND b) negates the whole group.
                        root_0 = (CommonTree) adaptor.becomeRoot(NOT6_tree, root_0);

                    }
                    break;

                }

                // element accepts only COLLECT_APP or LP as its first token, so NOT NOT x ends in
                // an error node here. Nested negation needs parentheses, as in NOT (NOT x).
                pushFollow(FOLLOW_element_in_unar482);
                element7 = element();
                state._fsp--;

                adaptor.addChild(root_0, element7.getTree());

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of unar: a NOT-rooted tree or the element's tree, with its token span.
     */
    public static class unar_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // element : ( iql | LP! logic RP! );
    public final IQLParser.element_return element() throws RecognitionException {
        IQLParser.element_return retval = new IQLParser.element_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token LP9 = null;
        Token RP11 = null;
        IQLParser.iql_return iql8 = null;

        IQLParser.logic_return logic10 = null;

        try {
            // One token of lookahead chooses the branch: COLLECT_APP for an iql chain, LP for a
            // group. Any other token, NOT included, raises NoViableAltException, which the catch
            // turns into an error node.
            int alt4 = 2;
            switch (input.LA(1)) {
                case COLLECT_APP:
                    alt4 = 1;
                    break;
                case LP:
                    alt4 = 2;
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("", 5, 0, input);
                    throw nvae;
            }

            switch (alt4) {
                case 1:
                    // iql
                {
                    root_0 = (CommonTree) adaptor.nil();

                    pushFollow(FOLLOW_iql_in_element500);
                    iql8 = iql();
                    state._fsp--;

                    adaptor.addChild(root_0, iql8.getTree());

                }
                break;
                case 2:
                    // LP! logic RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // LP and RP are matched but get no tree nodes, so a group leaves only logic's
                    // subtree and the grouping survives only in the tree's shape. Example: (a OR
                    // b) AND c yields (AND (OR a b) c).
                    LP9 = (Token) match(input, LP, FOLLOW_LP_in_element506);

                    pushFollow(FOLLOW_logic_in_element509);
                    logic10 = logic();
                    state._fsp--;

                    adaptor.addChild(root_0, logic10.getTree());
                    // A missing RP makes this match fail. The exception is caught by this method's
                    // catch, not by the inner logic call, which has already returned.
                    RP11 = (Token) match(input, RP, FOLLOW_RP_in_element511);

                }
                break;

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of element: either the iql tree or the inner logic tree, since the parentheses leave
     * no node.
     */
    public static class element_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // iql : collectApp^ ( DOT! section )? ( DOT! event )? ( DOT! fields )* ( DOT! sort )? ( DOT! get )? ;
    public final IQLParser.iql_return iql() throws RecognitionException {
        // Parses a collectApp head followed by dot-separated parts in a fixed order: section,
        // event, any number of fields, sort, then get. Each part is optional.
        IQLParser.iql_return retval = new IQLParser.iql_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token DOT13 = null;
        Token DOT15 = null;
        Token DOT17 = null;
        Token DOT19 = null;
        Token DOT21 = null;
        IQLParser.collectApp_return collectApp12 = null;

        IQLParser.section_return section14 = null;

        IQLParser.event_return event16 = null;

        IQLParser.fields_return fields18 = null;

        IQLParser.sort_return sort20 = null;

        IQLParser.get_return get22 = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                pushFollow(FOLLOW_collectApp_in_iql521);
                collectApp12 = collectApp();
                state._fsp--;

                // collectApp returns (COLLECT_APP STRING). Making it root means every later part
                // is added as a further child, for example (COLLECT_APP STRING (SECTION STRING)
                // (EVENT STRING) (EVENT_FIELD STRING)).
                root_0 = (CommonTree) adaptor.becomeRoot(collectApp12.getTree(), root_0);
                // ( DOT! section )?
                int alt5 = 2;
                // DOT begins every part, so the choice needs the second token. The section branch
                // is taken only for DOT then SECTION; otherwise the DOT is left for the checks
                // below.
                switch (input.LA(1)) {
                    case DOT:
                        switch (input.LA(2)) {
                            case SECTION:
                                alt5 = 1;
                                break;
                        }
                        break;
                }

                switch (alt5) {
                    case 1:
                        // DOT! section
                    {
                        // The DOT is consumed without a node, as the ! in the rule comment marks.
                        DOT13 = (Token) match(input, DOT, FOLLOW_DOT_in_iql525);
                        pushFollow(FOLLOW_section_in_iql528);
                        section14 = section();
                        state._fsp--;

                        adaptor.addChild(root_0, section14.getTree());

                    }
                    break;

                }

                // ( DOT! event )?
                int alt6 = 2;
                // Same two-token test, for event. Because the checks run in order, a section
                // written after an event is not taken by the earlier section check and falls
                // through to the later ones.
                switch (input.LA(1)) {
                    case DOT:
                        switch (input.LA(2)) {
                            case EVENT:
                                alt6 = 1;
                                break;
                        }
                        break;
                }

                switch (alt6) {
                    case 1:
                        // DOT! event
                    {
                        DOT15 = (Token) match(input, DOT, FOLLOW_DOT_in_iql533);
                        pushFollow(FOLLOW_event_in_iql536);
                        event16 = event();
                        state._fsp--;

                        adaptor.addChild(root_0, event16.getTree());

                    }
                    break;

                }

                // ( DOT! fields )*
                loop7:
                while (true) {
                    // The loop repeats while DOT is followed by EVENT_FIELD, ATTRIBUTE_DATA_FIELD
                    // or SESSION_FIELD, adding one child per field in input order.
                    int alt7 = 2;
                    switch (input.LA(1)) {
                        case DOT:
                            switch (input.LA(2)) {
                                case ATTRIBUTE_DATA_FIELD:
                                case EVENT_FIELD:
                                case SESSION_FIELD:
                                    alt7 = 1;
                                    break;
                            }
                            break;
                    }

                    switch (alt7) {
                        case 1:
                            // DOT! fields
                        {
                            DOT17 = (Token) match(input, DOT, FOLLOW_DOT_in_iql540);
                            pushFollow(FOLLOW_fields_in_iql543);
                            fields18 = fields();
                            state._fsp--;

                            adaptor.addChild(root_0, fields18.getTree());

                        }
                        break;

                        default:
                            break loop7;
                    }
                }

                // ( DOT! sort )?
                int alt8 = 2;
                // sort is entered only for DOT then IN_LAST or BETWEEN_DATES, and at most one sort
                // is parsed.
                switch (input.LA(1)) {
                    case DOT:
                        switch (input.LA(2)) {
                            case BETWEEN_DATES:
                            case IN_LAST:
                                alt8 = 1;
                                break;
                        }
                        break;
                }

                switch (alt8) {
                    case 1:
                        // DOT! sort
                    {
                        DOT19 = (Token) match(input, DOT, FOLLOW_DOT_in_iql548);
                        pushFollow(FOLLOW_sort_in_iql551);
                        sort20 = sort();
                        state._fsp--;

                        adaptor.addChild(root_0, sort20.getTree());

                    }
                    break;

                }

                // ( DOT! get )?
                int alt9 = 2;
                // Unlike the earlier checks, get is chosen on a DOT alone, without looking at the
                // second token. Any DOT still left here is read as the start of get, so a part out
                // of order, such as .section after .event, produces an error node inside get
                // rather than ending the chain.
                switch (input.LA(1)) {
                    case DOT:
                        alt9 = 1;
                        break;
                }

                switch (alt9) {
                    case 1:
                        // DOT! get
                    {
                        DOT21 = (Token) match(input, DOT, FOLLOW_DOT_in_iql556);
                        pushFollow(FOLLOW_get_in_iql559);
                        get22 = get();
                        state._fsp--;

                        adaptor.addChild(root_0, get22.getTree());

                    }
                    break;

                }

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of iql: the COLLECT_APP-rooted tree with one child per parsed part.
     */
    public static class iql_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // collectApp : COLLECT_APP^ LP! STRING RP! ;
    public final IQLParser.collectApp_return collectApp() throws RecognitionException {
        // Matches COLLECT_APP LP STRING RP and returns (COLLECT_APP STRING); the parentheses get
        // no nodes.
        IQLParser.collectApp_return retval = new IQLParser.collectApp_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token COLLECT_APP23 = null;
        Token LP24 = null;
        Token STRING25 = null;
        Token RP26 = null;

        CommonTree COLLECT_APP23_tree = null;
        CommonTree STRING25_tree = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                COLLECT_APP23 = (Token) match(input, COLLECT_APP, FOLLOW_COLLECT_APP_in_collectApp584);
                COLLECT_APP23_tree = (CommonTree) adaptor.create(COLLECT_APP23);
                // The keyword node becomes root before STRING is added, so the name is its only
                // child.
                root_0 = (CommonTree) adaptor.becomeRoot(COLLECT_APP23_tree, root_0);

                LP24 = (Token) match(input, LP, FOLLOW_LP_in_collectApp587);
                // Only a STRING token is accepted between the parentheses. Any other token makes
                // match fail, and the catch below takes over.
                STRING25 = (Token) match(input, STRING, FOLLOW_STRING_in_collectApp590);
                STRING25_tree = (CommonTree) adaptor.create(STRING25);
                adaptor.addChild(root_0, STRING25_tree);

                RP26 = (Token) match(input, RP, FOLLOW_RP_in_collectApp592);

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of collectApp: the (COLLECT_APP STRING) tree that iql makes its root.
     */
    public static class collectApp_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // section : SECTION^ LP! STRING RP! ;
    public final IQLParser.section_return section() throws RecognitionException {
        // Same shape as collectApp with SECTION as root: SECTION LP STRING RP gives (SECTION
        // STRING).
        IQLParser.section_return retval = new IQLParser.section_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token SECTION27 = null;
        Token LP28 = null;
        Token STRING29 = null;
        Token RP30 = null;

        CommonTree SECTION27_tree = null;
        CommonTree STRING29_tree = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                SECTION27 = (Token) match(input, SECTION, FOLLOW_SECTION_in_section614);
                SECTION27_tree = (CommonTree) adaptor.create(SECTION27);
                root_0 = (CommonTree) adaptor.becomeRoot(SECTION27_tree, root_0);

                LP28 = (Token) match(input, LP, FOLLOW_LP_in_section617);
                STRING29 = (Token) match(input, STRING, FOLLOW_STRING_in_section620);
                STRING29_tree = (CommonTree) adaptor.create(STRING29);
                adaptor.addChild(root_0, STRING29_tree);

                RP30 = (Token) match(input, RP, FOLLOW_RP_in_section622);

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of section: the (SECTION STRING) tree.
     */
    public static class section_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // event : EVENT^ LP! STRING RP! ;
    public final IQLParser.event_return event() throws RecognitionException {
        // Same shape as collectApp with EVENT as root: EVENT LP STRING RP gives (EVENT STRING).
        IQLParser.event_return retval = new IQLParser.event_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token EVENT31 = null;
        Token LP32 = null;
        Token STRING33 = null;
        Token RP34 = null;

        CommonTree EVENT31_tree = null;
        CommonTree STRING33_tree = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                EVENT31 = (Token) match(input, EVENT, FOLLOW_EVENT_in_event645);
                EVENT31_tree = (CommonTree) adaptor.create(EVENT31);
                root_0 = (CommonTree) adaptor.becomeRoot(EVENT31_tree, root_0);

                LP32 = (Token) match(input, LP, FOLLOW_LP_in_event648);
                STRING33 = (Token) match(input, STRING, FOLLOW_STRING_in_event651);
                STRING33_tree = (CommonTree) adaptor.create(STRING33);
                adaptor.addChild(root_0, STRING33_tree);

                RP34 = (Token) match(input, RP, FOLLOW_RP_in_event653);

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of event: the (EVENT STRING) tree.
     */
    public static class event_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // fields : ( EVENT_FIELD^ LP! STRING ( ','! BOOLEAN )? RP! | ATTRIBUTE_DATA_FIELD^ LP! STRING ( ','! BOOLEAN )? RP! | SESSION_FIELD^ LP! STRING ( ','! BOOLEAN )? RP! ) ( DOT! contains )? ;
    public final IQLParser.fields_return fields() throws RecognitionException {
        // Parses one of three field forms that share a shape: the keyword as root over a STRING
        // and an optional BOOLEAN. An optional comparison can follow, attached under the field
        // node.
        IQLParser.fields_return retval = new IQLParser.fields_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token EVENT_FIELD35 = null;
        Token LP36 = null;
        Token STRING37 = null;
        // The char_literal variables hold matched ',' tokens, which get no tree node.
        Token char_literal38 = null;
        Token BOOLEAN39 = null;
        Token RP40 = null;
        Token ATTRIBUTE_DATA_FIELD41 = null;
        Token LP42 = null;
        Token STRING43 = null;
        Token char_literal44 = null;
        Token BOOLEAN45 = null;
        Token RP46 = null;
        Token SESSION_FIELD47 = null;
        Token LP48 = null;
        Token STRING49 = null;
        Token char_literal50 = null;
        Token BOOLEAN51 = null;
        Token RP52 = null;
        Token DOT53 = null;
        IQLParser.contains_return contains54 = null;


        CommonTree EVENT_FIELD35_tree = null;
        CommonTree STRING37_tree = null;
        CommonTree BOOLEAN39_tree = null;
        CommonTree ATTRIBUTE_DATA_FIELD41_tree = null;
        CommonTree STRING43_tree = null;
        CommonTree BOOLEAN45_tree = null;
        CommonTree SESSION_FIELD47_tree = null;
        CommonTree STRING49_tree = null;
        CommonTree BOOLEAN51_tree = null;

        try {
            {
                root_0 = (CommonTree) adaptor.nil();

                // ( EVENT_FIELD^ ... | ATTRIBUTE_DATA_FIELD^ ... | SESSION_FIELD^ ... )
                int alt13 = 3;
                // The first token picks the form, and any token other than the three field
                // keywords raises NoViableAltException. When called from iql, that token has
                // already been checked.
                switch (input.LA(1)) {
                    case EVENT_FIELD:
                        alt13 = 1;
                        break;
                    case ATTRIBUTE_DATA_FIELD:
                        alt13 = 2;
                        break;
                    case SESSION_FIELD:
                        alt13 = 3;
                        break;
                    default:
                        NoViableAltException nvae = new NoViableAltException("", 14, 0, input);
                        throw nvae;
                }
                switch (alt13) {
                    case 1:
                        // EVENT_FIELD^ LP! STRING ( ','! BOOLEAN )? RP!
                    {
                        EVENT_FIELD35 = (Token) match(input, EVENT_FIELD, FOLLOW_EVENT_FIELD_in_fields670);
                        EVENT_FIELD35_tree = (CommonTree) adaptor.create(EVENT_FIELD35);
                        // The field keyword becomes root, and STRING and, if present, BOOLEAN are
                        // added as its first and second children.
                        root_0 = (CommonTree) adaptor.becomeRoot(EVENT_FIELD35_tree, root_0);

                        LP36 = (Token) match(input, LP, FOLLOW_LP_in_fields673);
                        STRING37 = (Token) match(input, STRING, FOLLOW_STRING_in_fields676);
                        STRING37_tree = (CommonTree) adaptor.create(STRING37);
                        adaptor.addChild(root_0, STRING37_tree);

                        // ( ','! BOOLEAN )?
                        int alt10 = 2;
                        // 46 is the ',' literal. The comma is required before BOOLEAN and leaves
                        // no node, so EVENT_FIELD LP STRING ',' BOOLEAN RP gives (EVENT_FIELD
                        // STRING BOOLEAN), and without the pair the result is (EVENT_FIELD
                        // STRING).
                        switch (input.LA(1)) {
                            case 46:
                                alt10 = 1;
                                break;
                        }

                        switch (alt10) {
                            case 1:
                                // ','! BOOLEAN
                            {
                                char_literal38 = (Token) match(input, 46, FOLLOW_46_in_fields680);
                                BOOLEAN39 = (Token) match(input, BOOLEAN, FOLLOW_BOOLEAN_in_fields682);
                                BOOLEAN39_tree = (CommonTree) adaptor.create(BOOLEAN39);
                                adaptor.addChild(root_0, BOOLEAN39_tree);

                            }
                            break;

                        }

                        RP40 = (Token) match(input, RP, FOLLOW_RP_in_fields686);

                    }
                    break;
                    case 2:
                        // ATTRIBUTE_DATA_FIELD^ LP! STRING ( ','! BOOLEAN )? RP!
                    {
                        // Same steps as the EVENT_FIELD branch, with ATTRIBUTE_DATA_FIELD as root.
                        ATTRIBUTE_DATA_FIELD41 = (Token) match(input, ATTRIBUTE_DATA_FIELD, FOLLOW_ATTRIBUTE_DATA_FIELD_in_fields709);
                        ATTRIBUTE_DATA_FIELD41_tree = (CommonTree) adaptor.create(ATTRIBUTE_DATA_FIELD41);
                        root_0 = (CommonTree) adaptor.becomeRoot(ATTRIBUTE_DATA_FIELD41_tree, root_0);

                        LP42 = (Token) match(input, LP, FOLLOW_LP_in_fields712);
                        STRING43 = (Token) match(input, STRING, FOLLOW_STRING_in_fields715);
                        STRING43_tree = (CommonTree) adaptor.create(STRING43);
                        adaptor.addChild(root_0, STRING43_tree);

                        // ( ','! BOOLEAN )?
                        int alt11 = 2;
                        switch (input.LA(1)) {
                            case 46:
                                alt11 = 1;
                                break;
                        }

                        switch (alt11) {
                            case 1:
                                // ','! BOOLEAN
                            {
                                char_literal44 = (Token) match(input, 46, FOLLOW_46_in_fields718);
                                BOOLEAN45 = (Token) match(input, BOOLEAN, FOLLOW_BOOLEAN_in_fields720);
                                BOOLEAN45_tree = (CommonTree) adaptor.create(BOOLEAN45);
                                adaptor.addChild(root_0, BOOLEAN45_tree);

                            }
                            break;

                        }

                        RP46 = (Token) match(input, RP, FOLLOW_RP_in_fields725);

                    }
                    break;
                    case 3:
                        // SESSION_FIELD^ LP! STRING ( ','! BOOLEAN )? RP!
                    {
                        // Same steps as the EVENT_FIELD branch, with SESSION_FIELD as root.
                        SESSION_FIELD47 = (Token) match(input, SESSION_FIELD, FOLLOW_SESSION_FIELD_in_fields744);
                        SESSION_FIELD47_tree = (CommonTree) adaptor.create(SESSION_FIELD47);
                        root_0 = (CommonTree) adaptor.becomeRoot(SESSION_FIELD47_tree, root_0);

                        LP48 = (Token) match(input, LP, FOLLOW_LP_in_fields748);
                        STRING49 = (Token) match(input, STRING, FOLLOW_STRING_in_fields751);
                        STRING49_tree = (CommonTree) adaptor.create(STRING49);
                        adaptor.addChild(root_0, STRING49_tree);

                        // ( ','! BOOLEAN )?
                        int alt12 = 2;
                        switch (input.LA(1)) {
                            case 46:
                                alt12 = 1;
                                break;
                        }

                        switch (alt12) {
                            case 1:
                                // ','! BOOLEAN
                            {
                                char_literal50 = (Token) match(input, 46, FOLLOW_46_in_fields755);
                                BOOLEAN51 = (Token) match(input, BOOLEAN, FOLLOW_BOOLEAN_in_fields757);
                                BOOLEAN51_tree = (CommonTree) adaptor.create(BOOLEAN51);
                                adaptor.addChild(root_0, BOOLEAN51_tree);

                            }
                            break;

                        }

                        RP52 = (Token) match(input, RP, FOLLOW_RP_in_fields761);

                    }
                    break;

                }

                // ( DOT! contains )?
                int alt14 = 2;
                // contains is entered only when DOT is followed by one of the eleven comparison
                // tokens. Any other DOT stays in the input, so iql's checks can read it as the
                // next field, a sort or a get.
                switch (input.LA(1)) {
                    case DOT:
                        switch (input.LA(2)) {
                            case CONTAIN:
                            case CONTAINS:
                            case ENDS:
                            case EQ:
                            case GT:
                            case GTE:
                            case LTE:
                            case LT_:
                            case NEQ:
                            case REGEX:
                            case STARTS:
                                alt14 = 1;
                                break;
                        }
                        break;
                }

                switch (alt14) {
                    case 1:
                        // DOT! contains
                    {
                        DOT53 = (Token) match(input, DOT, FOLLOW_DOT_in_fields766);
                        pushFollow(FOLLOW_contains_in_fields769);
                        contains54 = contains();
                        state._fsp--;

                        // The comparison becomes a child of the field node after STRING and
                        // BOOLEAN, for example (EVENT_FIELD STRING (EQ NUMBER)). At most one
                        // comparison follows each field.
                        adaptor.addChild(root_0, contains54.getTree());

                    }
                    break;

                }

            }

            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of fields: the field keyword tree, including any comparison subtree.
     */
    public static class fields_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // sort : ( IN_LAST^ LP! STRING ','! NUMBER ( ','! NUMBER )? RP! | BETWEEN_DATES^ LP! STRING ','! STRING ','! STRING RP! );
    public final IQLParser.sort_return sort() throws RecognitionException {
        // Parses one of two time filters: IN_LAST with a STRING and one or two NUMBERs, or
        // BETWEEN_DATES with three STRINGs. The arguments become children of the keyword node in
        // input order.
        IQLParser.sort_return retval = new IQLParser.sort_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token IN_LAST55 = null;
        Token LP56 = null;
        Token STRING57 = null;
        Token char_literal58 = null;
        Token NUMBER59 = null;
        Token char_literal60 = null;
        Token NUMBER61 = null;
        Token RP62 = null;
        Token BETWEEN_DATES63 = null;
        Token LP64 = null;
        Token STRING65 = null;
        Token char_literal66 = null;
        Token STRING67 = null;
        Token char_literal68 = null;
        Token STRING69 = null;
        Token RP70 = null;

        CommonTree IN_LAST55_tree = null;
        CommonTree STRING57_tree = null;
        CommonTree NUMBER59_tree = null;
        CommonTree NUMBER61_tree = null;
        CommonTree BETWEEN_DATES63_tree = null;
        CommonTree STRING65_tree = null;
        CommonTree STRING67_tree = null;
        CommonTree STRING69_tree = null;

        try {
            int alt16 = 2;
            // The first token picks the form. iql checks for DOT then IN_LAST or BETWEEN_DATES
            // before calling, so this NoViableAltException is reached only when sort is called
            // directly on another token.
            switch (input.LA(1)) {
                case IN_LAST:
                    alt16 = 1;
                    break;
                case BETWEEN_DATES:
                    alt16 = 2;
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("", 17, 0, input);
                    throw nvae;
            }
            switch (alt16) {
                case 1:
                    // IN_LAST^ LP! STRING ','! NUMBER ( ','! NUMBER )? RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    IN_LAST55 = (Token) match(input, IN_LAST, FOLLOW_IN_LAST_in_sort781);
                    IN_LAST55_tree = (CommonTree) adaptor.create(IN_LAST55);
                    root_0 = (CommonTree) adaptor.becomeRoot(IN_LAST55_tree, root_0);

                    LP56 = (Token) match(input, LP, FOLLOW_LP_in_sort784);
                    STRING57 = (Token) match(input, STRING, FOLLOW_STRING_in_sort787);
                    STRING57_tree = (CommonTree) adaptor.create(STRING57);
                    adaptor.addChild(root_0, STRING57_tree);

                    // Here the comma between STRING and NUMBER is mandatory, unlike the optional
                    // BOOLEAN pair in fields, so a missing comma is a mismatch at this match.
                    char_literal58 = (Token) match(input, 46, FOLLOW_46_in_sort789);
                    NUMBER59 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_sort792);
                    NUMBER59_tree = (CommonTree) adaptor.create(NUMBER59);
                    adaptor.addChild(root_0, NUMBER59_tree);

                    // ( ','! NUMBER )?
                    int alt15 = 2;
                    // A second ',' NUMBER is optional. IN_LAST LP STRING ',' NUMBER ',' NUMBER RP
                    // gives (IN_LAST STRING NUMBER NUMBER); with one number the tree has two
                    // children.
                    switch (input.LA(1)) {
                        case 46:
                            alt15 = 1;
                            break;
                    }

                    switch (alt15) {
                        case 1:
                            // ','! NUMBER
                        {
                            char_literal60 = (Token) match(input, 46, FOLLOW_46_in_sort795);
                            NUMBER61 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_sort798);
                            NUMBER61_tree = (CommonTree) adaptor.create(NUMBER61);
                            adaptor.addChild(root_0, NUMBER61_tree);

                        }
                        break;

                    }

                    RP62 = (Token) match(input, RP, FOLLOW_RP_in_sort802);

                }
                break;
                case 2:
                    // BETWEEN_DATES^ LP! STRING ','! STRING ','! STRING RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    BETWEEN_DATES63 = (Token) match(input, BETWEEN_DATES, FOLLOW_BETWEEN_DATES_in_sort813);
                    BETWEEN_DATES63_tree = (CommonTree) adaptor.create(BETWEEN_DATES63);
                    root_0 = (CommonTree) adaptor.becomeRoot(BETWEEN_DATES63_tree, root_0);

                    LP64 = (Token) match(input, LP, FOLLOW_LP_in_sort817);
                    STRING65 = (Token) match(input, STRING, FOLLOW_STRING_in_sort820);
                    STRING65_tree = (CommonTree) adaptor.create(STRING65);
                    adaptor.addChild(root_0, STRING65_tree);

                    // Both commas and all three STRINGs are required, and the tree is
                    // (BETWEEN_DATES STRING STRING STRING), with children in input order.
                    char_literal66 = (Token) match(input, 46, FOLLOW_46_in_sort822);
                    STRING67 = (Token) match(input, STRING, FOLLOW_STRING_in_sort826);
                    STRING67_tree = (CommonTree) adaptor.create(STRING67);
                    adaptor.addChild(root_0, STRING67_tree);

                    char_literal68 = (Token) match(input, 46, FOLLOW_46_in_sort829);
                    STRING69 = (Token) match(input, STRING, FOLLOW_STRING_in_sort833);
                    STRING69_tree = (CommonTree) adaptor.create(STRING69);
                    adaptor.addChild(root_0, STRING69_tree);

                    RP70 = (Token) match(input, RP, FOLLOW_RP_in_sort835);

                }
                break;

            }
            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of sort: the IN_LAST or BETWEEN_DATES tree.
     */
    public static class sort_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // get : ( FREQUENCY^ LP! ( NUMBER ','! )? ( NUMBER )+ RP! | EXISTS^ LP! RP! );
    public final IQLParser.get_return get() throws RecognitionException {
        // Parses the last part of an iql chain: FREQUENCY with one or more NUMBERs, or EXISTS with
        // empty parentheses.
        IQLParser.get_return retval = new IQLParser.get_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token FREQUENCY71 = null;
        Token LP72 = null;
        Token NUMBER73 = null;
        Token char_literal74 = null;
        Token NUMBER75 = null;
        Token RP76 = null;
        Token EXISTS77 = null;
        Token LP78 = null;
        Token RP79 = null;

        CommonTree FREQUENCY71_tree = null;
        CommonTree NUMBER73_tree = null;
        CommonTree NUMBER75_tree = null;
        CommonTree EXISTS77_tree = null;

        try {
            int alt19 = 2;
            // Because iql enters get on any DOT, a misplaced part arrives here. Any token other
            // than FREQUENCY or EXISTS raises NoViableAltException, which the catch below turns
            // into an error node.
            switch (input.LA(1)) {
                case FREQUENCY:
                    alt19 = 1;
                    break;
                case EXISTS:
                    alt19 = 2;
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("", 20, 0, input);
                    throw nvae;
            }
            switch (alt19) {
                case 1:
                    // FREQUENCY^ LP! ( NUMBER ','! )? ( NUMBER )+ RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    FREQUENCY71 = (Token) match(input, FREQUENCY, FOLLOW_FREQUENCY_in_get848);
                    FREQUENCY71_tree = (CommonTree) adaptor.create(FREQUENCY71);
                    root_0 = (CommonTree) adaptor.becomeRoot(FREQUENCY71_tree, root_0);

                    LP72 = (Token) match(input, LP, FOLLOW_LP_in_get851);
                    // ( NUMBER ','! )?
                    int alt17 = 2;
                    // The optional NUMBER ',' prefix needs two tokens of lookahead: it is taken
                    // only when a NUMBER is followed by ','. A NUMBER followed by anything else is
                    // left for the loop below.
                    switch (input.LA(1)) {
                        case NUMBER:
                            switch (input.LA(2)) {
                                case 46:
                                    alt17 = 1;
                                    break;
                            }
                            break;
                    }

                    switch (alt17) {
                        case 1:
                            // NUMBER ','!
                        {
                            NUMBER73 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_get855);
                            NUMBER73_tree = (CommonTree) adaptor.create(NUMBER73);
                            adaptor.addChild(root_0, NUMBER73_tree);

                            char_literal74 = (Token) match(input, 46, FOLLOW_46_in_get857);
                        }
                        break;

                    }

                    // ( NUMBER )+
                    int cnt18 = 0;
                    loop18:
                    while (true) {
                        // The loop takes consecutive NUMBER tokens with no commas between them.
                        // With n, m and k as NUMBER tokens: FREQUENCY(n, m) takes n through the
                        // prefix and m through the loop, giving (FREQUENCY n m). FREQUENCY(n m k)
                        // takes all three in the loop. FREQUENCY(n, m, k) takes n and m, then
                        // reaches the RP match on the second ','.
                        int alt18 = 2;
                        switch (input.LA(1)) {
                            case NUMBER:
                                alt18 = 1;
                                break;
                        }

                        switch (alt18) {
                            case 1:
                                // NUMBER
                            {
                                NUMBER75 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_get862);
                                NUMBER75_tree = (CommonTree) adaptor.create(NUMBER75);
                                adaptor.addChild(root_0, NUMBER75_tree);

                            }
                            break;

                            default:
                                // At least one NUMBER must reach the loop. FREQUENCY() and
                                // FREQUENCY(n,) both leave cnt18 at 0 here and throw
                                // EarlyExitException.
                                if (cnt18 >= 1) break loop18;
                                EarlyExitException eee =
                                        new EarlyExitException(19, input);
                                throw eee;
                        }
                        cnt18++;
                    }

                    RP76 = (Token) match(input, RP, FOLLOW_RP_in_get866);

                }
                break;
                case 2:
                    // EXISTS^ LP! RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    EXISTS77 = (Token) match(input, EXISTS, FOLLOW_EXISTS_in_get883);
                    EXISTS77_tree = (CommonTree) adaptor.create(EXISTS77);
                    // EXISTS takes no arguments, so the tree is the EXISTS node alone, with LP and
                    // RP suppressed.
                    root_0 = (CommonTree) adaptor.becomeRoot(EXISTS77_tree, root_0);

                    LP78 = (Token) match(input, LP, FOLLOW_LP_in_get886);
                    RP79 = (Token) match(input, RP, FOLLOW_RP_in_get889);

                }
                break;

            }
            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of get: the FREQUENCY tree with its NUMBER children, or the lone EXISTS node.
     */
    public static class get_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }


    // contains : ( ( CONTAINS | CONTAIN )^ LP! STRING RP! | REGEX^ LP! STRING ( ','! STRING )? RP! | STARTS^ LP! STRING RP! | ENDS^ LP! STRING RP! | NEQ^ LP! ( BOOLEAN | NUMBER | STRING ) RP! | EQ^ LP! ( BOOLEAN | NUMBER | STRING ) RP! | LT_^ LP! NUMBER RP! | LTE^ LP! NUMBER RP! | GT^ LP! NUMBER RP! | GTE^ LP! NUMBER RP! );
    public final IQLParser.contains_return contains() throws RecognitionException {
        // Parses one comparison. String tests are CONTAINS or CONTAIN, REGEX, STARTS and ENDS.
        // Equality tests EQ and NEQ take a BOOLEAN, NUMBER or STRING. Ordering tests LT_, LTE, GT
        // and GTE take a NUMBER. The operator token is the root and its arguments are its
        // children.
        IQLParser.contains_return retval = new IQLParser.contains_return();
        retval.start = input.LT(1);

        CommonTree root_0 = null;

        Token CONTAINS80 = null;
        Token CONTAIN84 = null;
        Token LP85 = null;
        Token STRING86 = null;
        Token RP87 = null;
        Token REGEX88 = null;
        Token LP89 = null;
        Token STRING90 = null;
        Token char_literal91 = null;
        Token STRING92 = null;
        Token RP93 = null;
        Token STARTS94 = null;
        Token LP95 = null;
        Token STRING96 = null;
        Token RP97 = null;
        Token ENDS98 = null;
        Token LP99 = null;
        Token STRING100 = null;
        Token RP101 = null;
        Token NEQ102 = null;
        Token LP103 = null;
        // value is shared by the NEQ and EQ branches; only one branch runs per call.
        Token value = null;
        Token RP104 = null;
        Token EQ105 = null;
        Token LP106 = null;
        Token RP107 = null;
        Token LT_108 = null;
        Token LP109 = null;
        Token NUMBER110 = null;
        Token RP111 = null;
        Token LTE112 = null;
        Token LP113 = null;
        Token NUMBER114 = null;
        Token RP115 = null;
        Token GT116 = null;
        Token LP117 = null;
        Token NUMBER118 = null;
        Token RP119 = null;
        Token GTE120 = null;
        Token LP121 = null;
        Token NUMBER122 = null;
        Token RP123 = null;

        CommonTree CONTAINS80_tree = null;
        CommonTree CONTAIN84_tree = null;
        CommonTree STRING86_tree = null;
        CommonTree REGEX88_tree = null;
        CommonTree STRING90_tree = null;
        CommonTree STRING92_tree = null;
        CommonTree STARTS94_tree = null;
        CommonTree STRING96_tree = null;
        CommonTree ENDS98_tree = null;
        CommonTree STRING100_tree = null;
        CommonTree NEQ102_tree = null;
        CommonTree EQ105_tree = null;
        CommonTree LT_108_tree = null;
        CommonTree NUMBER110_tree = null;
        CommonTree LTE112_tree = null;
        CommonTree NUMBER114_tree = null;
        CommonTree GT116_tree = null;
        CommonTree NUMBER118_tree = null;
        CommonTree GTE120_tree = null;
        CommonTree NUMBER122_tree = null;

        try {
            // The operator token alone picks one of ten branches, with CONTAINS and CONTAIN
            // sharing the first. Other tokens raise NoViableAltException, which fields avoids by
            // checking the same eleven tokens first.
            int alt25 = 10;
            switch (input.LA(1)) {
                case CONTAINS:
                case CONTAIN:
                    alt25 = 1;
                    break;
                case REGEX:
                    alt25 = 2;
                    break;
                case STARTS:
                    alt25 = 3;
                    break;
                case ENDS:
                    alt25 = 4;
                    break;
                case NEQ:
                    alt25 = 5;
                    break;
                case EQ:
                    alt25 = 6;
                    break;
                case LT_:
                    alt25 = 7;
                    break;
                case LTE:
                    alt25 = 8;
                    break;
                case GT:
                    alt25 = 9;
                    break;
                case GTE:
                    alt25 = 10;
                    break;
                default:
                    NoViableAltException nvae = new NoViableAltException("", 23, 0, input);
                    throw nvae;
            }
            switch (alt25) {
                case 1:
                    // ( CONTAINS | CONTAIN )^ LP! STRING RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // ( CONTAINS | CONTAIN )
                    int alt20 = 2;
                    // The shared branch checks again which keyword is present, and the node keeps
                    // that token's own type. Tree consumers therefore see CONTAINS or CONTAIN as
                    // the root over the same (op STRING) shape.
                    switch (input.LA(1)) {
                        case CONTAINS:
                            alt20 = 1;
                            break;
                        case CONTAIN:
                            alt20 = 2;
                            break;
                        default:
                            NoViableAltException nvae = new NoViableAltException("", 21, 0, input);
                            throw nvae;
                    }
                    switch (alt20) {
                        case 1:
                            // CONTAINS
                        {
                            CONTAINS80 = (Token) match(input, CONTAINS, FOLLOW_CONTAINS_in_contains906);
                            CONTAINS80_tree = (CommonTree) adaptor.create(CONTAINS80);
                            root_0 = (CommonTree) adaptor.becomeRoot(CONTAINS80_tree, root_0);

                        }
                        break;
                        case 2:
                            // CONTAIN
                        {
                            CONTAIN84 = (Token) match(input, CONTAIN, FOLLOW_CONTAIN_in_contains909);
                            CONTAIN84_tree = (CommonTree) adaptor.create(CONTAIN84);
                            root_0 = (CommonTree) adaptor.becomeRoot(CONTAIN84_tree, root_0);

                        }
                        break;

                    }

                    LP85 = (Token) match(input, LP, FOLLOW_LP_in_contains913);
                    STRING86 = (Token) match(input, STRING, FOLLOW_STRING_in_contains916);
                    STRING86_tree = (CommonTree) adaptor.create(STRING86);
                    adaptor.addChild(root_0, STRING86_tree);

                    RP87 = (Token) match(input, RP, FOLLOW_RP_in_contains918);

                }
                break;
                case 2:
                    // REGEX^ LP! STRING ( ','! STRING )? RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    REGEX88 = (Token) match(input, REGEX, FOLLOW_REGEX_in_contains928);
                    REGEX88_tree = (CommonTree) adaptor.create(REGEX88);
                    root_0 = (CommonTree) adaptor.becomeRoot(REGEX88_tree, root_0);

                    LP89 = (Token) match(input, LP, FOLLOW_LP_in_contains931);
                    STRING90 = (Token) match(input, STRING, FOLLOW_STRING_in_contains934);
                    STRING90_tree = (CommonTree) adaptor.create(STRING90);
                    adaptor.addChild(root_0, STRING90_tree);

                    // ( ','! STRING )?
                    int alt21 = 2;
                    // REGEX accepts an optional second STRING after a comma: REGEX LP STRING ','
                    // STRING RP gives (REGEX STRING STRING), and otherwise the result is (REGEX
                    // STRING).
                    switch (input.LA(1)) {
                        case 46:
                            alt21 = 1;
                            break;
                    }

                    switch (alt21) {
                        case 1:
                            // ','! STRING
                        {
                            char_literal91 = (Token) match(input, 46, FOLLOW_46_in_contains937);
                            STRING92 = (Token) match(input, STRING, FOLLOW_STRING_in_contains939);
                            STRING92_tree = (CommonTree) adaptor.create(STRING92);
                            adaptor.addChild(root_0, STRING92_tree);

                        }
                        break;

                    }

                    RP93 = (Token) match(input, RP, FOLLOW_RP_in_contains942);

                }
                break;
                case 3:
                    // STARTS^ LP! STRING RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // STARTS takes exactly one STRING and gives (STARTS STRING).
                    STARTS94 = (Token) match(input, STARTS, FOLLOW_STARTS_in_contains949);
                    STARTS94_tree = (CommonTree) adaptor.create(STARTS94);
                    root_0 = (CommonTree) adaptor.becomeRoot(STARTS94_tree, root_0);

                    LP95 = (Token) match(input, LP, FOLLOW_LP_in_contains952);
                    STRING96 = (Token) match(input, STRING, FOLLOW_STRING_in_contains955);
                    STRING96_tree = (CommonTree) adaptor.create(STRING96);
                    adaptor.addChild(root_0, STRING96_tree);

                    RP97 = (Token) match(input, RP, FOLLOW_RP_in_contains957);

                }
                break;
                case 4:
                    // ENDS^ LP! STRING RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // Same form as STARTS, with ENDS as root.
                    ENDS98 = (Token) match(input, ENDS, FOLLOW_ENDS_in_contains965);
                    ENDS98_tree = (CommonTree) adaptor.create(ENDS98);
                    root_0 = (CommonTree) adaptor.becomeRoot(ENDS98_tree, root_0);

                    LP99 = (Token) match(input, LP, FOLLOW_LP_in_contains968);
                    STRING100 = (Token) match(input, STRING, FOLLOW_STRING_in_contains971);
                    STRING100_tree = (CommonTree) adaptor.create(STRING100);
                    adaptor.addChild(root_0, STRING100_tree);

                    RP101 = (Token) match(input, RP, FOLLOW_RP_in_contains973);

                }
                break;
                case 5:
                    // NEQ^ LP! ( BOOLEAN | NUMBER | STRING ) RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    NEQ102 = (Token) match(input, NEQ, FOLLOW_NEQ_in_contains981);
                    NEQ102_tree = (CommonTree) adaptor.create(NEQ102);
                    root_0 = (CommonTree) adaptor.becomeRoot(NEQ102_tree, root_0);

                    LP103 = (Token) match(input, LP, FOLLOW_LP_in_contains984);
                    // value= ( BOOLEAN | NUMBER | STRING )
                    value = (Token) input.LT(1);
                    if (input.LA(1) == BOOLEAN || input.LA(1) == NUMBER || input.LA(1) == STRING) {
                        input.consume();
                        adaptor.addChild(root_0, (CommonTree) adaptor.create(value));
                        // Clearing errorRecovery after a good token lets reportError print the
                        // next error; while the flag is set, further errors are not reported.
                        state.errorRecovery = false;
                    } else {
                        // Any other type throws MismatchedSetException with no expected set,
                        // handled by the catch at the end of the method. The offending token is
                        // not consumed here.
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        throw mse;
                    }

                    RP104 = (Token) match(input, RP, FOLLOW_RP_in_contains996);

                }
                break;
                case 6:
                    // EQ^ LP! ( BOOLEAN | NUMBER | STRING ) RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    EQ105 = (Token) match(input, EQ, FOLLOW_EQ_in_contains1004);
                    EQ105_tree = (CommonTree) adaptor.create(EQ105);
                    root_0 = (CommonTree) adaptor.becomeRoot(EQ105_tree, root_0);

                    LP106 = (Token) match(input, LP, FOLLOW_LP_in_contains1008);
                    // value= ( BOOLEAN | NUMBER | STRING )
                    value = (Token) input.LT(1);
                    if (input.LA(1) == BOOLEAN || input.LA(1) == NUMBER || input.LA(1) == STRING) {
                        input.consume();
                        adaptor.addChild(root_0, (CommonTree) adaptor.create(value));
                        state.errorRecovery = false;
                    } else {
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        throw mse;
                    }

                    RP107 = (Token) match(input, RP, FOLLOW_RP_in_contains1021);

                }
                break;
                case 7:
                    // LT_^ LP! NUMBER RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // The four ordering tests accept only a NUMBER, so LT_ LP STRING RP is a
                    // mismatch. Each gives (op NUMBER).
                    LT_108 = (Token) match(input, LT_, FOLLOW_LT__in_contains1029);
                    LT_108_tree = (CommonTree) adaptor.create(LT_108);
                    root_0 = (CommonTree) adaptor.becomeRoot(LT_108_tree, root_0);

                    LP109 = (Token) match(input, LP, FOLLOW_LP_in_contains1032);
                    NUMBER110 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_contains1035);
                    NUMBER110_tree = (CommonTree) adaptor.create(NUMBER110);
                    adaptor.addChild(root_0, NUMBER110_tree);

                    RP111 = (Token) match(input, RP, FOLLOW_RP_in_contains1037);

                }
                break;
                case 8:
                    // LTE^ LP! NUMBER RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // Same as LT_, with LTE as root.
                    LTE112 = (Token) match(input, LTE, FOLLOW_LTE_in_contains1045);
                    LTE112_tree = (CommonTree) adaptor.create(LTE112);
                    root_0 = (CommonTree) adaptor.becomeRoot(LTE112_tree, root_0);

                    LP113 = (Token) match(input, LP, FOLLOW_LP_in_contains1048);
                    NUMBER114 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_contains1051);
                    NUMBER114_tree = (CommonTree) adaptor.create(NUMBER114);
                    adaptor.addChild(root_0, NUMBER114_tree);

                    RP115 = (Token) match(input, RP, FOLLOW_RP_in_contains1053);

                }
                break;
                case 9:
                    // GT^ LP! NUMBER RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // Same as LT_, with GT as root.
                    GT116 = (Token) match(input, GT, FOLLOW_GT_in_contains1061);
                    GT116_tree = (CommonTree) adaptor.create(GT116);
                    root_0 = (CommonTree) adaptor.becomeRoot(GT116_tree, root_0);

                    LP117 = (Token) match(input, LP, FOLLOW_LP_in_contains1064);
                    NUMBER118 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_contains1067);
                    NUMBER118_tree = (CommonTree) adaptor.create(NUMBER118);
                    adaptor.addChild(root_0, NUMBER118_tree);

                    RP119 = (Token) match(input, RP, FOLLOW_RP_in_contains1069);

                }
                break;
                case 10:
                    // GTE^ LP! NUMBER RP!
                {
                    root_0 = (CommonTree) adaptor.nil();

                    // Same as LT_, with GTE as root.
                    GTE120 = (Token) match(input, GTE, FOLLOW_GTE_in_contains1077);
                    GTE120_tree = (CommonTree) adaptor.create(GTE120);
                    root_0 = (CommonTree) adaptor.becomeRoot(GTE120_tree, root_0);

                    LP121 = (Token) match(input, LP, FOLLOW_LP_in_contains1080);
                    NUMBER122 = (Token) match(input, NUMBER, FOLLOW_NUMBER_in_contains1083);
                    NUMBER122_tree = (CommonTree) adaptor.create(NUMBER122);
                    adaptor.addChild(root_0, NUMBER122_tree);

                    RP123 = (Token) match(input, RP, FOLLOW_RP_in_contains1085);

                }
                break;

            }
            // All ten branches end here. The catch below covers a failed match in any of them, so
            // every call returns either a tree or an error node.
            retval.stop = input.LT(-1);

            retval.tree = (CommonTree) adaptor.rulePostProcessing(root_0);
            adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.tree = (CommonTree) adaptor.errorNode(input, retval.start, input.LT(-1), re);
        }
        return retval;
    }

    /**
     * Result of contains: the operator-rooted tree that fields adds under a field node.
     */
    public static class contains_return extends ParserRuleReturnScope {
        CommonTree tree;

        @Override
        public CommonTree getTree() {
            return tree;
        }
    }

    /**
     * Returns a fixed path that the runtime may show as descriptive text; parsing never reads that
     * file.
     */
    @Override
    public String getGrammarFileName() {
        return "/home/developer/Projects/IQL/IQL.g";
    }
}
