/*
 * Loads the game's sounds once through KAudio into static fields that screens read directly, and
 * wraps the two playback calls that screens share. Sounds are short clips played once per call,
 * and Musics are longer clips that a screen starts, checks and stops. load fills all twenty Sounds
 * and seven Musics and must run before any field is read; Main.onCreate calls it before any screen
 * exists.
 */
package com.prinefen.crimefighters.MainClasses;

import com.prinefen.crimefighters.framwork.Audio.KAudio;
import com.prinefen.crimefighters.framwork.Audio.Music;
import com.prinefen.crimefighters.framwork.Audio.Sound;

/**
 * Every sound of the game: one-shot Sounds and the Musics that screens loop.
 */
public class AssetsSounds {

	/**
	 * Each of these stays null until load has run, so a screen that plays one earlier throws.
	 */
	public static Sound baton, bomb, cuff_open, cuff_close, flash_bomb, gas_bomb,
			grenade_open, grenade_throw, gun_shot, gun_reload, knife_open, knife_close,
			lightOn, lightOff, m16_reload, mp5_reload, sKnife_open, sKnife_close,
			shotgun_shot, shotgun_reload;
	/**
	 * Unlike the Sounds, these can be checked with isPlaying and stopped, so a screen can keep one
	 * going while a control is held (m16_shot in the rifle test) and stop it on release or on
	 * leaving.
	 */
	public static Music armyRadio, m16_shot, mp5_shot, policeRadio, swatRadio, tazer, whistle;

	/**
	 * The tests name sounds by these path strings, so changing a path also means changing the
	 * tests' expected lists.
	 */
	public static void load(KAudio audio) {
		baton = audio.newSound("sounds/baton.ogg");
		bomb = audio.newSound("sounds/bomb.ogg");
		cuff_open = audio.newSound("sounds/cuff_open.ogg");
		cuff_close = audio.newSound("sounds/cuff_close.ogg");
		flash_bomb = audio.newSound("sounds/flash_bomb.ogg");
		gas_bomb = audio.newSound("sounds/gas_bomb.ogg");
		grenade_open = audio.newSound("sounds/grenade_open.ogg");
		grenade_throw = audio.newSound("sounds/grenade_throw.ogg");
		gun_shot = audio.newSound("sounds/gun_shot.ogg");
		gun_reload = audio.newSound("sounds/gun_reload.ogg");
		knife_open = audio.newSound("sounds/knife_open.ogg");
		knife_close = audio.newSound("sounds/knife_close.ogg");
		lightOn = audio.newSound("sounds/light_on.ogg");
		lightOff = audio.newSound("sounds/light_off.ogg");
		m16_reload = audio.newSound("sounds/m16_reload.ogg");
		mp5_reload = audio.newSound("sounds/mp5_reload.ogg");
		sKnife_open = audio.newSound("sounds/swat_knife_open.ogg");
		sKnife_close = audio.newSound("sounds/swat_knife_close.ogg");
		shotgun_shot = audio.newSound("sounds/shotgun_shot.ogg");
		shotgun_reload = audio.newSound("sounds/shotgun_reload.ogg");

		armyRadio = audio.newMusic("sounds/army_radio.ogg");
		m16_shot = audio.newMusic("sounds/m16_shot.ogg");
		mp5_shot = audio.newMusic("sounds/mp5_shot.ogg");
		policeRadio = audio.newMusic("sounds/police_radio.ogg");
		swatRadio = audio.newMusic("sounds/swat_radio.ogg");
		tazer = audio.newMusic("sounds/tazer.ogg");
		whistle = audio.newMusic("sounds/whistle.ogg");
	}

	/**
	 * Plays the sound once at full volume.
	 */
	public static void playSound(Sound sound) {
		// Volume 1 is passed to Sound.play as both the left and right level, with no loop and
		// normal rate.
		sound.play(1);
	}

	/**
	 * Starts the music unless it is playing already.
	 */
	public static void resume_music(Music music) {
		// The check lets callers invoke this each frame while a control stays held and leaves a
		// running stream untouched.
		if (!music.isPlaying()) {
			music.play();
		}
	}
}
