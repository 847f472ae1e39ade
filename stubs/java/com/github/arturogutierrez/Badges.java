// Stand-in for the launcher icon badge library (com.github.arturogutierrez:badges), a device feature no
// registry here serves: no launcher here shows badges, so both calls throw BadgesNotSupportedException.
package com.github.arturogutierrez;

import android.content.Context;

public class Badges {

    public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
        throw new BadgesNotSupportedException("No launcher here shows badges (count " + count + ")");
    }

    public static void removeBadge(Context context) throws BadgesNotSupportedException {
        throw new BadgesNotSupportedException("No launcher here shows badges");
    }
}
