// Stand-in for Tink's ParametersSerializer as the ads SDK's copy names it: l(parameters) writes them as a key template.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface qu1<P> {
    bv1 l(P parameters) throws GeneralSecurityException;
}
