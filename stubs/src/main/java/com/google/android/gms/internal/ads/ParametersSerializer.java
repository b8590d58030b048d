// Stand-in for Tink's ParametersSerializer as the ads SDK's copy names it: serializeParameters(parameters) writes them as a key template.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ParametersSerializer<P> {
    ProtoParametersSerialization serializeParameters(P parameters) throws GeneralSecurityException;
}
