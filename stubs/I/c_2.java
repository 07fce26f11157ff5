// Stand-in for the image loader the app calls as I.c_2.a(context).a(drawableId).a(imageView):
// it loads the drawable with that id into the image view.
package I;

import android.content.Context;
import android.widget.ImageView;

public class c_2 {
    private final Context context;
    private int drawableId;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public c_2 a(int drawableId) {
        this.drawableId = drawableId;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageDrawable(context.getDrawable(drawableId));
    }
}
