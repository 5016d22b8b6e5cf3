package com.rendabex.sdk;

/**
 * Named by a constructor or a field of this SDK; it carries no members.
 */
final class PanelHost {
}
