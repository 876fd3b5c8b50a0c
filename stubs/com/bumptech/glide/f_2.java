// Stand-in for the media player's metadata decoder, under Glide's package by the build (its source is not in the build).
package com.bumptech.glide;

public interface f_2 {
}
