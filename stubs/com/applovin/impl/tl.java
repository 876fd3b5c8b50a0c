// Stand-in for an AppLovin SDK ad-data holder (not served here).
package com.applovin.impl;

public class tl {
}
