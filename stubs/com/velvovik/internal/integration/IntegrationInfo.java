// Stand-in for the ad-mediation SDK's integration report data (its source is not in the build).
package com.velvovik.internal.integration;

public class IntegrationInfo {
}
