/*
 * Stand-in for the full program's sign-in, which this app does not hold: stores the game server
 * stand-in's account in the app's preferences, under the keys that the bid screens read, as that
 * sign-in would: TOKEN, USERNAME, wallet, MB (minimum bid) and MAB (maximum bid).
 */
package standin;

import android.content.Context;

import com.zenvetec.mumbearerfsfsd.storage.ShareprefManager;

public class SignIn {
    public static final int MINIMUM_BID = 10;
    public static final int MAXIMUM_BID = 10000;

    public static void signIn(Context context, GameServer server) {
        context.getSharedPreferences(ShareprefManager.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("TOKEN", GameServer.TOKEN)
                .putString("USERNAME", GameServer.USERNAME)
                .putString("wallet", String.valueOf(server.wallet()))
                .putString("MB", String.valueOf(MINIMUM_BID))
                .putString("MAB", String.valueOf(MAXIMUM_BID))
                .commit();
    }
}
