/*
 * Builds a data criterion holding one numeric equality condition on price, then checks that an
 * empty event object, with no data at all, does not match it.
 */
package com.bravirex.iql.criterions;

import static org.junit.Assert.assertFalse;

import com.bravirex.iql.IQLParser;
import com.bravirex.iql.conditions.Condition;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CriterionTest {

    @Test
    public void eventWithoutDataDoesNotMatchADataCondition() {
        Criterion data = new Criterion("data", false, false);
        data.addCondition(new Condition("price", IQLParser.EQ, "5", IQLParser.NUMBER));
        assertFalse(data.exec(new JsonObject()));
    }
}
