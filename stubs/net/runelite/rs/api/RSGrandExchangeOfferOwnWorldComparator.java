package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a world ordering.
 */
public interface RSGrandExchangeOfferOwnWorldComparator {
}
