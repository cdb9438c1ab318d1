/*
 * Runs the app under Robolectric and checks what MainActivity shows. Both tests start the activity
 * through launch(). One test checks the application label, icon, theme and title, then walks the
 * scroll view's first child: the banner view must come first, then one ImageView per id. The other
 * test passes a RoboMenu to onCreateOptionsMenu and expects a single settings item.
 */
package tom.and.jerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.google.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Activity launch() throws Exception {
        // The launcher intent comes from the manifest, so the test exercises the real entry point
        // rather than naming the activity directly.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tom.and.jerry");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the layout is inflated before any
        // view is looked up.
        return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
    }

    @Test
    public void startShowsTheBannerAndEveryPictureInROrder() throws Exception {
        Activity activity = launch();
        ApplicationInfo app = activity.getApplicationInfo();
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.ic_launcher, app.icon);
        assertEquals(R.style.AppTheme, app.theme);
        assertEquals(activity.getString(R.string.title_activity_main), activity.getTitle());

        ScrollView scroll = (ScrollView) activity.findViewById(R.id.scrollView1);
        ViewGroup pictures = (ViewGroup) scroll.getChildAt(0);
        assertEquals(AdView.class, activity.findViewById(R.id.adView).getClass());
        // The banner must be the first child of the pictures container, not just somewhere in the
        // layout.
        assertEquals(R.id.adView, pictures.getChildAt(0).getId());

        // R numbers movie_app and the episode ids one after another, from 0x7f070002 to the_dog_house
        assertEquals(1 + R.id.the_dog_house - R.id.adView, pictures.getChildCount());
        // Starting at 1 skips the banner at index 0; child i must carry id R.id.adView + i, so
        // with the expected count the last child holds R.id.the_dog_house.
        for (int i = 1; i < pictures.getChildCount(); i++) {
            ImageView picture = (ImageView) pictures.getChildAt(i);
            assertEquals(R.id.adView + i, picture.getId());
            String name = activity.getResources().getResourceEntryName(picture.getId());
            // Looks up the drawable constant with the entry's name by reflection and compares it
            // with the resource the ImageView's drawable was created from; the name is the failure
            // message.
            assertEquals(name, R.drawable.class.getField(name).getInt(null), shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void optionsMenuShowsTheSettingsItem() throws Exception {
        Activity activity = launch();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        assertEquals(R.id.menu_settings, menu.getItem(0).getItemId());
        assertEquals(activity.getString(R.string.menu_settings), menu.getItem(0).getTitle());
    }
}
