/*
 * Click listener that opens the ad-info dialog through DialogHelper, for any clicked view, using
 * the context passed to its constructor.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

public final class PromoClickListener  implements View.OnClickListener
{
    public final Context appContext;

    public PromoClickListener(Context applicationContext)
    {
        super();
        appContext = applicationContext;
    }

    @Override
    public final void onClick(View v)
    {
        DialogHelper.showAdInfoDialog(appContext);
    }
}
