/*
 * Parses an IQL string once and hands out executors that all share the parsed tree. Each executor
 * keeps its own cache and per-run state, and filtering is off on each.
 */
package com.bravirex.iql;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class IqlExecutorFactory {

    Tree tree;

    String iql;

    /**
     * Syntax errors raise IqlSyntaxException; IO or recognition errors are only printed, leaving
     * tree null.
     */
    public IqlExecutorFactory(String iql) throws IqlSyntaxException {
        this.iql = iql;
        try {
            ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(iql.getBytes()));
            IQLLexer lexer = new IQLLexer(input);
            CommonTokenStream tokenStream = new CommonTokenStream(lexer);
            IQLParser parser = new IQLParser(tokenStream);
            tree = parser.prog().getTree();
            if (parser.getNumberOfSyntaxErrors()>0) {
                throw new IqlSyntaxException();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RecognitionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call returns a new executor over the same tree.
     */
    public IqlExecutor createExecutor(){
        return  new IqlExecutor(tree);
    }
}
