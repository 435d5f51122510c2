package com.ralrazo.apps.androidapp.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.ralrazo.apps.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout with a binding class inflates through that class: data-binding layouts through DataBindingUtil's
 * mapper to their *BindingImpl, view bindings through bind(), each view the class looks up present.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Their navigation hosts start fragments that need these layouts' own activities: the job tests open those. */
    private static final List<String> OWN_HOST = List.of("ActivityClientsManagerBinding.java",
            "ActivityOpportunityMatrixBinding.java");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File("src/main/java/com/ralrazo/apps/androidapp/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.java") || OWN_HOST.contains(file)) {
                continue;
            }
            Class<?> cls = Class.forName("com.ralrazo.apps.androidapp.databinding." + file.replace(".java", ""));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // a host of its own each: layouts holding fragments need a created activity, and one fragment id per host
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            AppCompatActivity host = controller.get();
            host.setTheme(R.style.AppTheme);
            controller.create().start().resume();
            LayoutInflater inflater = LayoutInflater.from(host);
            ViewGroup parent = new FrameLayout(host);
            host.setContentView(parent);
            try {
                Object binding = inflate.invoke(null, inflater, parent, false);
                count++;
                if (ViewDataBinding.class.isAssignableFrom(cls)
                        && !binding.getClass().getSimpleName().equals(cls.getSimpleName() + "Impl")) {
                    failures.add(cls.getSimpleName() + " gave " + binding.getClass().getSimpleName());
                } else if (((ViewBinding) binding).getRoot() == null) {
                    failures.add(cls.getSimpleName() + " has no root");
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + (count + failures.size()) + " failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
