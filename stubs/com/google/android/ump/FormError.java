// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: only the members
// this app calls, no real form; answers are posted to the main looper, later, as the SDK does.
package com.google.android.ump;

public class FormError {
}
