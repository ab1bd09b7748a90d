package net.runelite.rs.api;

/**
 * Stand-in for the host's view of an attack option.
 */
public interface RSAttackOption {
}
