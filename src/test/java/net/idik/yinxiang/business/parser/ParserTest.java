/*
 * Checks rules of the form (attribute op [kind] value) against a three-attribute mode built by
 * mode(), in which each attribute has one active value. The tests show that kind 2 compares the
 * active value's id, kind 3 compares its text as a number and kind 4 compares its text, and that
 * brackets join two rules at a time with & or |.
 */
package net.idik.yinxiang.business.parser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintMode;
import net.idik.yinxiang.data.entity.PrintValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    /** paper (1) active id 11 "glossy", count (2) active id 21 "10", size (3) active id 31 "6". */
    private static PrintMode mode() {
        PrintMode mode = new PrintMode();
        mode.setAttributes(new ArrayList<>(Arrays.asList(
                attribute(1, 11, "glossy"), attribute(2, 21, "10"), attribute(3, 31, "6"))));
        return mode;
    }

    private static PrintAttribute attribute(int id, int activeValueId, String text) {
        PrintValue value = new PrintValue();
        value.setId(activeValueId);
        value.setValue(text);
        value.setActive(true);
        PrintAttribute attribute = new PrintAttribute();
        attribute.setId(id);
        List<PrintValue> values = new ArrayList<>();
        values.add(value);
        attribute.setValues(values);
        return attribute;
    }

    /**
     * Each call parses the rule with a new Parser and matches it against a fresh mode.
     */
    private static boolean matches(String rule) {
        Parser parser = new Parser();
        parser.parse(rule);
        return parser.matches(mode());
    }

    @Test
    public void comparesTheActiveValueOfAnAttribute() {
        assertTrue(matches("(1=[2]11)"));
        assertFalse(matches("(1![2]11)"));
        // Attribute 2's value is "10", and 10 > 5, so > holds and < fails.
        assertTrue(matches("(2>[3]5)"));
        assertFalse(matches("(2<[3]5)"));
        // Spaces around the tokens are dropped, but a quoted value keeps its trailing space and so
        // differs from "glossy".
        assertTrue(matches("( 1 = [4] glossy )"));
        assertFalse(matches("(1=[4]\"glossy \")"));
    }

    @Test
    public void aTextCompareOnAnAttributeWithNoActiveValueFails() {
        PrintMode mode = mode();
        // Attribute 1 keeps its value but has no active one, so the text compare has nothing to
        // compare.
        mode.findAttribute(1).getValues().get(0).setActive(false);
        Parser parser = new Parser();
        parser.parse("(1>[4]glossy)");
        assertFalse(parser.matches(mode));
    }

    @Test
    public void combinesBracketsWithAndOr() {
        assertTrue(matches("((1=[2]11)&(3=[2]31))"));
        assertFalse(matches("((1=[2]12)&(3=[2]31))"));
        assertTrue(matches("((1=[2]12)|(3=[2]31))"));
        assertTrue(matches("((1=[2]11)&((3=[2]31)&(2=[2]21)))"));
    }

    @Test
    public void anEmptyRuleMatchesAndAMalformedOneMatchesNothing() {
        assertTrue(matches(""));
        assertTrue(matches(null));
        assertFalse(matches("1=[2]11"));
        assertFalse(matches("(1=[x]11)"));
        // Three rules in one bracket are not accepted; they must be nested in pairs, as in the
        // last case of the test above.
        assertFalse(matches("((1=[2]11)&(3=[2]31)&(2=[2]21))"));
    }

    @Test
    public void attributeActiveStatusFollowsItsRule() {
        PrintMode mode = mode();
        // Index 2 is attribute 3, which depends on attribute 1 having id 12 (it has 11); index 1
        // is attribute 2, which depends on id 11.
        mode.getAttributes().get(2).setDepend("(1=[2]12)");
        mode.getAttributes().get(1).setDepend("(1=[2]11)");
        mode.refreshAttrActiveStatus();
        assertTrue(mode.findAttribute(2).isActive());
        assertFalse(mode.findAttribute(3).isActive());
    }
}
