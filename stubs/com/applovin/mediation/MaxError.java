// Stand-in for the AppLovin MAX SDK: a load error (the stand-in's loads never fail).
package com.applovin.mediation;

public interface MaxError {
}
