/*
 * Parses one comparison of the form attribute-id operator [compare-type] expected-value and checks
 * it against a PrintMode. The constructor consumes exactly those six tokens and throws on any
 * mismatch; evaluate first resolves the actual value from the mode's attribute and then picks a
 * test by compare type: 1 accepts always, 2 tests equality, 3 compares as integers, 4 compares
 * strings. The same operator can mean different tests under different types.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.business.parser.token.KeywordToken;
import net.idik.yinxiang.business.parser.token.LiteralToken;
import net.idik.yinxiang.business.parser.token.Token;
import net.idik.yinxiang.business.parser.token.TokenManager;
import net.idik.yinxiang.data.entity.PrintMode;
import net.idik.yinxiang.data.entity.PrintValue;

public class CompareExp extends Exp {
    /**
     * Literal holding the attribute id, parsed as an int on each evaluation.
     */
    private Token attributeIdToken;
    /**
     * Only its type is used: one of KW_EQUAL, KW_NOT, KW_GREATER_THAN or KW_LESS_THAN.
     */
    private Token operatorToken;
    // the number in [...]: selects how the active value is read and compared
    private int compareType;
    /**
     * Literal compared against the resolved actual value, with quotes already removed by the
     * scanner.
     */
    private Token expectedValueToken;

    /**
     * Example: tokens 3 = [2] 17 give attribute 3, operator '=', compare type 2 and expected value
     * 17.
     */
    public CompareExp(TokenManager tokens) throws Throwable {
        if (tokens.peek().getType() != LiteralToken.TYPE_LITERAL) {
            throw new Throwable("position " + tokens.getPosition() + " need a literal token");
        }
        this.attributeIdToken = tokens.next();
        if (tokens.peek().getType() != KeywordToken.KW_EQUAL &&
                tokens.peek().getType() != KeywordToken.KW_NOT &&
                tokens.peek().getType() != KeywordToken.KW_GREATER_THAN &&
                tokens.peek().getType() != KeywordToken.KW_LESS_THAN) {
            throw new Throwable("position " + tokens.getPosition() + " need a operator token");
        }
        this.operatorToken = tokens.next();
        Token token = tokens.next();
        if (token.getType() != KeywordToken.KW_LEFT_RECT) {
            throw new Throwable("position " + tokens.getPosition() + " need to match '['");
        }
        if (tokens.peek().getType() != LiteralToken.TYPE_LITERAL) {
            throw new Throwable("position " + tokens.getPosition() + " need a literal token");
        }
        token = tokens.next();
        // A non-numeric type literal throws NumberFormatException here, which leaves the
        // constructor like the other parse errors.
        compareType = Integer.valueOf(token.getValue().toString());
        token = tokens.next();
        if (token.getType() != KeywordToken.KW_RIGHT_RECT) {
            throw new Throwable("position " + tokens.getPosition() + " need to match ']'");
        }

        if (tokens.peek().getType() != LiteralToken.TYPE_LITERAL) {
            throw new Throwable("position " + tokens.getPosition() + " need a literal token");
        }
        this.expectedValueToken = tokens.next();
    }

    /**
     * Ignores its arguments; used for compare type 1.
     */
    private boolean alwaysTrue(String expectedValue, String value, int operator) {
        return true;
    }

    /**
     * Reads the attribute's active value as its id for types 1 and 2, or as its value text for
     * types 3 and 4. Returns null when the attribute has no active value or the type is not 1 to
     * 4.
     */
    private String resolveValue(PrintMode printMode) {
        int attributeId = Integer.parseInt(this.attributeIdToken.getValue().toString());
        PrintValue activeValue = printMode.findAttribute(attributeId).getActiveValue();
        String actualValue = null;
        if (activeValue != null) {
            switch (compareType) {
                case 1:
                    actualValue = activeValue.getId() + "";
                    break;
                case 2:
                    actualValue = activeValue.getId() + "";
                    break;
                case 3:
                    actualValue = activeValue.getValue();
                    break;
                case 4:
                    actualValue = activeValue.getValue();
                    break;
            }
        }
        return actualValue;
    }

    /**
     * Equality test with expected as the receiver, so a null actual value compares unequal: '='
     * gives false and '!' gives true. '>' and '<' fall back to equality.
     */
    private boolean compareEquals(String expectedValue, String value, int operator) {
        boolean result;
        switch (operator) {
            case KeywordToken.KW_EQUAL:
                result = expectedValue.equals(value);
                break;
            case KeywordToken.KW_NOT:
                result = !expectedValue.equals(value);
                break;
            default:
                result = expectedValue.equals(value);
                break;
        }
        return result;
    }

    /**
     * Compares actual against expected as ints, e.g. expected 10 and actual 12 with '>' gives
     * true. If either fails to parse, including a null actual value, the exception is caught and
     * the result stays true.
     */
    private boolean compareNumeric(String expectedValue, String value, int operator) {
        boolean result = true;
        try {
            int expectedV = Integer.parseInt(expectedValue);
            int actualV = Integer.parseInt(value);

            switch (operator) {
                case KeywordToken.KW_EQUAL:
                    result = actualV == expectedV;
                    break;
                case KeywordToken.KW_NOT:
                    result = actualV != expectedV;
                    break;
                case KeywordToken.KW_GREATER_THAN:
                    result = actualV > expectedV;
                    break;
                case KeywordToken.KW_LESS_THAN:
                    result = actualV < expectedV;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private boolean compareString(String expectedValue, String value, int operator) {
        boolean result = true;
        // Both '>' and '<' test for equal content here, with only the operands swapped. A null
        // actual value is not equal, as for '=' above.
        switch (operator) {
            case KeywordToken.KW_EQUAL:
                result = expectedValue.equals(value);
                break;
            case KeywordToken.KW_NOT:
                result = !expectedValue.equals(value);
                break;
            case KeywordToken.KW_GREATER_THAN:
                result = value != null && value.contentEquals(expectedValue);
                break;
            case KeywordToken.KW_LESS_THAN:
                result = value != null && expectedValue.contentEquals(value);
                break;
        }
        return result;
    }

    @Override
    public boolean evaluate(PrintMode printMode) {
        // The actual value is resolved before the type is checked, so the attribute lookup runs
        // even for type 1 and unknown types.
        String expectValue = this.expectedValueToken.getValue().toString();
        String actualValue = resolveValue(printMode);
        int operator = this.operatorToken.getType();

        boolean result;
        switch (compareType) {
            case 1:
                result = alwaysTrue(expectValue, actualValue, operator);
                break;
            case 2:
                result = compareEquals(expectValue, actualValue, operator);
                break;
            case 3:
                result = compareNumeric(expectValue, actualValue, operator);
                break;
            case 4:
                result = compareString(expectValue, actualValue, operator);
                break;
            // Any compare type outside 1 to 4 accepts every mode.
            default:
                result = true;
                break;
        }
        return result;
    }
}
