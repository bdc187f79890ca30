/* Stand-in for the native library "megjb" of the operators' billing SDKs: it only has to load. */
void megjb_stand_in(void) {}
