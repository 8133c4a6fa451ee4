/* Stand-in for GlideToVectorYou (not served here): hands the image on to Glide. */
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideToVectorYou {
    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        // Plain Glide load, without the SVG decoding.
        Glide.with(activity).load(uri).into(imageView);
    }
}
