// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the native template's style is the default one.
package com.google.android.ads.nativetemplates;

/** Style of the native ad template. */
public class NativeTemplateStyle {
}
