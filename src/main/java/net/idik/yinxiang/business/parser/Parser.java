/*
 * Compiles a filter string into an expression tree and tests print modes against it. parse runs
 * Scanner, wraps the tokens in a TokenManager and builds one BracketExp, so the filter must be a
 * single parenthesized group; matches evaluates the tree from the last parse.
 */
package net.idik.yinxiang.business.parser;

import android.text.TextUtils;

import java.util.List;

import net.idik.yinxiang.business.parser.exp.BracketExp;
import net.idik.yinxiang.business.parser.exp.Exp;
import net.idik.yinxiang.business.parser.exp.FalseExp;
import net.idik.yinxiang.business.parser.exp.TrueExp;
import net.idik.yinxiang.business.parser.token.Token;
import net.idik.yinxiang.business.parser.token.TokenManager;
import net.idik.yinxiang.data.entity.PrintMode;

public class Parser {
    private Exp expression;

    public void parse(String code) {
        if (TextUtils.isEmpty(code)) {
            this.expression = new TrueExp();
        } else {
            Scanner scanner = new Scanner();
            List<Token> tokens = scanner.tokenize(code);
            TokenManager tokenManager = new TokenManager(tokens);
            try {
                this.expression = new BracketExp(tokenManager);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                this.expression = new FalseExp();
            }
        }
    }

    public boolean matches(PrintMode printMode) {
        return expression == null ? true : expression.evaluate(printMode);
    }
}
