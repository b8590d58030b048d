// Stand-in for Firebase Remote Config's cache client; only its type is named.
package app.config;

public class ConfigCache {
}
