// Stand-in for the Stripe Android SDK's card scan screen (an AAR Maven can't put on a class path);
// the camera scanner itself is not rebuilt here.
package com.stripe.android.ui.core.cardscan

import android.app.Activity

class CardScanActivity : Activity()
