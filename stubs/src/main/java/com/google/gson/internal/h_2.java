// Stand-in for Gson's ObjectConstructor under the R8 name its implementers use (n() = construct()).
package com.google.gson.internal;

public interface h_2 {
    Object n();
}
