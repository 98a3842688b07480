/*
 * Finds every generated view binding class in the compiled output directory and inflates each
 * through its static three-argument inflate method under the app theme. For each one it checks
 * that every public instance field holds an object, and that any field holding a View belongs to
 * the same view tree as the binding's root. The directory is read from target/classes, so the test
 * needs a build that has compiled the bindings there.
 */
package com.project.emlenotes.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.project.emlenotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding inflates its layout and finds each view it binds, with the type it expects. */
    @Test
    public void everyLayoutHoldsTheViewsItsBindingBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EMLENotes));
        // File.list returns null when the directory does not exist, and the loop would then throw
        // a NullPointerException instead of failing an assertion.
        String[] names = new File("target/classes/com/project/emlenotes/databinding").list();
        int checked = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object view = field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                // For the detached tree, getRootView climbs to its topmost ancestor, which is
                // binding.getRoot(); a field pointing into some other tree would report a
                // different root.
                if (view instanceof View) {
                    assertEquals(name + "." + field.getName() + " is not under its root", binding.getRoot(),
                            ((View) view).getRootView());
                }
            }
            checked++;
        }
        // Pins the number of binding classes found, so adding or removing a layout that has a
        // binding means updating 70.
        assertEquals(70, checked);
    }
}
