// Stand-in for the Facebook Audience Network's AdError: a type only.
package com.facebook.ads;

/**
 * There is no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
