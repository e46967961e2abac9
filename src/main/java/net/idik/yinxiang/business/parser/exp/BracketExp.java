/*
 * Parses and evaluates one parenthesized group, the recursive core of the filter grammar: either a
 * comparison inside parentheses, or a nested group optionally joined by '&' or '|' to one more
 * group. The opening token is consumed first and the closing ')' is checked after the body.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.business.parser.token.KeywordToken;
import net.idik.yinxiang.business.parser.token.Token;
import net.idik.yinxiang.business.parser.token.TokenManager;
import net.idik.yinxiang.data.entity.PrintMode;

public class BracketExp extends Exp {
    private Exp exp;

    public BracketExp(TokenManager tokens) throws Throwable {
        Token token = tokens.next();
        if (token.getType() != KeywordToken.KW_LEFT_PAREN) {
            throw new Throwable("position " + tokens.getPosition() + " need to match '('");
        }
        // A second '(' means a nested group; anything else must start a comparison.
        if (tokens.peek().getType() == KeywordToken.KW_LEFT_PAREN) {
            exp = new BracketExp(tokens);

            // Only one operator is taken per group, so ((a)&(b)&(c)) fails at the second '&';
            // longer chains need nesting such as ((a)&((b)&(c))).
            if (tokens.peek().getType() == KeywordToken.KW_AND) {
                tokens.next();
                exp = new AndExp(tokens, exp);
            } else if (tokens.peek().getType() == KeywordToken.KW_PIPE) {
                tokens.next();
                exp = new OrExp(tokens, exp);
            }

            token = tokens.next();
            if (token.getType() != KeywordToken.KW_RIGHT_PAREN) {
                throw new Throwable("position " + tokens.getPosition() + " need to match ')'");
            }
        } else {
            exp = new CompareExp(tokens);
            token = tokens.next();
            if (token.getType() != KeywordToken.KW_RIGHT_PAREN) {
                throw new Throwable("position " + tokens.getPosition() + " need to match ')'");
            }
        }
    }

    @Override
    public boolean evaluate(PrintMode printMode) {
        return exp.evaluate(printMode);
    }
}
