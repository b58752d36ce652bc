// Stand-in for Play services' WebImage (com.google.android.gms.common.images), which no registry here serves:
// an image named by its URL.
package com.google.android.gms.common.images

import android.net.Uri

class WebImage(val url: Uri)
