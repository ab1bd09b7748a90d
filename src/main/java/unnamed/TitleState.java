/*
 * Static slots with no logic: the loaded flag starts false and the seven sprites start null until
 * loading code fills them.
 */
package unnamed;

/**
 * The title screen's sprites, and whether they are loaded.
 */
public class TitleState {
	static boolean titleLoaded;
	static Sprite titleSpriteA;
	static Sprite titleSpriteB;
	static Sprite titleSpriteC;
	static Sprite titleSpriteD;
	static Sprite titleSpriteE;
	static Sprite titleSpriteF;
	static Sprite titleSpriteG;
}
