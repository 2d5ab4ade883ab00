package host

/**
 * A fragment that hosts the screens its children open; findAncestorFragment walks up to it.
 */
interface FragmentHost
