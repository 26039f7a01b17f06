/*
 * Checks under Robolectric that this package's launcher intent resolves to MainActivity and that
 * the started screen shows the hello string and the app_name title. It also checks that every
 * field R generates can be found again by name and type. Both tests read the application context
 * and package name held in fields, so they need no setup order between them.
 */
package jp.co.cymera.iwnnime.ml.kbd.metal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String pkg = context.getPackageName();

    @Test
    public void launcherOpensMainScreen() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), name);
        // setup() drives the activity through create, start and resume, so its content view exists
        // before it is read.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // android.R.id.content is the frame that setContentView fills, so child 0 is the root of
        // R.layout.main; the cast below fails unless that root is a TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(context.getString(R.string.hello),
                ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    }

    @Test
    public void keyboardFindsEveryResourceByName() throws Exception {
        Resources res = context.getPackageManager().getResourcesForApplication(pkg);
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The resource type is the nested class's simple name, so R.drawable gives
                // "drawable"; a name with no match returns 0, which fails the assert below.
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), pkg);
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                // Only drawables are also loaded, so a drawable whose name resolves but which
                // yields no image still fails.
                if (type == R.drawable.class) {
                    assertNotNull(field.getName(), res.getDrawable(id, null));
                }
            }
        }
    }
}
