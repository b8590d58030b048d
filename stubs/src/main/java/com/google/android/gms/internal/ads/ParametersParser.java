// Stand-in for Tink's ParametersParser as the ads SDK's copy names it: parseParameters(serialized) reads parameters from a key template.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import crypto.Parameters;

public interface ParametersParser {
    Parameters parseParameters(ProtoParametersSerialization serialized) throws GeneralSecurityException;
}
