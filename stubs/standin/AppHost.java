/*
 * Stand-in for the device that hosts the app: Robolectric. It starts the game server stand-in on this
 * machine (port 8080, the app's default "game.server.url"), signs in with the sign-in stand-in,
 * launches the launcher, ZENVETECMain_Screen, and writes what it shows to target/main-screen.png.
 * Start: mvn test -Dtest=AppHost
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenvetec.mumbearerfsfsd.ZENVETECMain_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    @Test
    public void start() throws Exception {
        GameServer server = new GameServer(8080, 1000);
        try {
            SignIn.signIn(RuntimeEnvironment.getApplication(), server);
            ZENVETECMain_Screen activity = Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen written to target/main-screen.png");
        } finally {
            server.stop();
        }
    }
}
