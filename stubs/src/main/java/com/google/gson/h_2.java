// Stand-in for Gson's JsonElement under its R8 name: a JsonElement of the real library.
package com.google.gson;

public abstract class h_2 extends JsonElement {
}
