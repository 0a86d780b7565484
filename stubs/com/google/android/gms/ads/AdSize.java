// Stand-in for the ads SDK's banner size; c is the size the screens ask for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize c = new AdSize();
}
