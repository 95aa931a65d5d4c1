// Only the type of SwingChat.musicfinder: no member of it is called
class MusicFinder {
}
