package net.runelite.rs.api;

/**
 * Stand-in for the host's view of the audio resampler.
 */
public interface RSDecimator {
}
