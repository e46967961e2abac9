/*
 * Splits a filter string into tokens for the expression parser. Each operator or bracket character
 * becomes a KeywordToken, runs of other characters collect in buffer and become one LiteralToken
 * when the next keyword arrives or input ends, and an EofToken always closes the list. For example
 * (3=[2]5) yields '(', literal 3, '=', '[', literal 2, ']', literal 5, ')', EOF.
 */
package net.idik.yinxiang.business.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.business.parser.token.EofToken;
import net.idik.yinxiang.business.parser.token.KeywordToken;
import net.idik.yinxiang.business.parser.token.LiteralToken;
import net.idik.yinxiang.business.parser.token.Token;

public class Scanner {
    /**
     * A fresh list is made by each tokenize call, and the caller receives this same list.
     */
    List<Token> tokens;
    /**
     * Holds pending literal characters; null means no literal is open, which keeps flushLiteral
     * from emitting empty literals.
     */
    StringBuilder buffer;

    /**
     * Emits the open literal, if any, and closes it; it runs before every keyword so literals keep
     * their place in token order.
     */
    private void flushLiteral() {
        if (this.buffer != null) {
            this.tokens.add(new LiteralToken(buffer.toString()));
            this.buffer = null;
        }
    }

    private void appendChar(char ch) {
        if (this.buffer == null) {
            this.buffer = new StringBuilder();
        }
        this.buffer.append(ch);
    }

    public List<Token> tokenize(String code) {
        this.tokens = new ArrayList<>();

        if (TextUtils.isEmpty(code)) {
            this.tokens.add(new EofToken());
            return this.tokens;
        }

        // whitespace is kept only inside quotes; a backslash takes the next char literally
        boolean quote = false;
        boolean escape = false;

        int pos = 0;
        int len = code.length();
        while (pos < len) {
            char ch = code.charAt(pos++);
            // An escaped character is kept even when it is a quote, backslash, keyword character
            // or whitespace.
            if (escape) {
                appendChar(ch);
                escape = false;
                continue;
            }
            switch (ch) {
                case ' ':
                case '\t':
                case '\n':
                    // Whitespace outside quotes is dropped without ending the literal, so a b
                    // becomes one literal ab.
                    if (quote) {
                        appendChar(ch);
                    }
                    break;
                case '\\':
                    // A backslash as the last character has nothing to escape and is dropped.
                    escape = true;
                    break;
                case '"':
                    // Quote marks are never kept and do not end a literal; only whitespace
                    // handling depends on quote, so keyword characters inside quotes still split
                    // tokens.
                    quote = !quote;
                    break;
                case '|':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_PIPE));
                    break;
                case '&':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_AND));
                    break;
                case '=':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_EQUAL));
                    break;
                case '!':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_NOT));
                    break;
                case '>':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_GREATER_THAN));
                    break;
                case '<':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_LESS_THAN));
                    break;
                case '(':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_LEFT_PAREN));
                    break;
                case ')':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_RIGHT_PAREN));
                    break;
                case '[':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_LEFT_RECT));
                    break;
                case ']':
                    flushLiteral();
                    this.tokens.add(new KeywordToken(KeywordToken.KW_RIGHT_RECT));
                    break;
                default:
                    appendChar(ch);
                    break;
            }
        }

        // Emits a literal that runs to the end of input.
        flushLiteral();
        this.tokens.add(new EofToken());

        return this.tokens;
    }

}
