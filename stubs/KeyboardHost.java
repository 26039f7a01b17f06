// Stand-in for the keyboard (input method) app that uses this skin, and for the
// device's launcher. Not part of the app: it does their part under Robolectric.
// Run: mvn -q test -Dtest=KeyboardHost -Dkeys=name,name,...
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHost {
    @Test
    public void run() throws Exception {
        Context device = RuntimeEnvironment.getApplication();
        String skin = device.getPackageName();
        PackageManager pm = device.getPackageManager();

        Intent launch = pm.getLaunchIntentForPackage(skin);
        ResolveInfo info = pm.resolveActivity(launch, 0);
        // Builds and resumes the resolved activity directly under Robolectric, instead of passing
        // the intent to startActivity as a device launcher does.
        Activity screen = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        System.out.println("app: " + info.loadLabel(pm) + ": "
                + ((TextView) content.getChildAt(0)).getText());

        Resources res = pm.getResourcesForApplication(skin);
        for (String name : System.getProperty("keys", "").split(",")) {
            int id = res.getIdentifier(name, "drawable", skin);
            if (id == 0) {
                System.out.println(name + ": not in this skin");
                continue;
            }
            Drawable image = res.getDrawable(id, null);
            System.out.printf("%s: 0x%08x %dx%d%n", name, id,
                    image.getIntrinsicWidth(), image.getIntrinsicHeight());
        }
    }
}
