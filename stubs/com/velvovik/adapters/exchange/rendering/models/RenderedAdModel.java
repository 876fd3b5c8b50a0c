// Stand-in for the exchange ad SDK's model of a rendered (HTML) ad (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.models;

public class RenderedAdModel extends AdModel {
}
