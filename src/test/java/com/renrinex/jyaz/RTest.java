/*
 * Checks the generated R class against the resources Robolectric loads: each non-styleable
 * constant must map back to its own type and field name, each layout must inflate, and the
 * styleable index constants must read the attribute they name.
 */
package com.renrinex.jyaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantResolvesToTheResourceItNames() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields are int arrays and array indexes rather than resource IDs, so
            // getResourceName cannot check them.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                String name = "com.renrinex.jyaz:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        for (Field field : R.layout.class.getFields()) {
            // With a null root, the test only requires inflation to succeed and return a view.
            assertNotNull(field.getName(), LayoutInflater.from(context).inflate(field.getInt(null), null));
        }
    }

    @Test
    public void styleablesReadTheirAttrsAtRsIndex() {
        // Both styleables read this one set; each picks up only the attributes its array lists.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dotColor, "#FF0000")
                .addAttribute(R.attr.delSrc, "@drawable/qs_delete")
                .build();
        TypedArray dotted = context.obtainStyledAttributes(attrs, R.styleable.DottedLine);
        // "#FF0000" parses to opaque red, 0xFFFF0000; a wrong index would return the default 0.
        assertEquals(0xFFFF0000, dotted.getColor(R.styleable.DottedLine_dotColor, 0));
        TypedArray withDelete = context.obtainStyledAttributes(attrs, R.styleable.ETWithDelete);
        assertEquals(R.drawable.qs_delete, withDelete.getResourceId(R.styleable.ETWithDelete_delSrc, 0));
    }
}
