// Stand-in for the game's native library cocos2dcpp.
#include <jni.h>

JNIEXPORT void JNICALL Java_com_fenrarel_ThunderBattle_ThunderBattle_nativeBillingSucceed(JNIEnv *env, jclass cls, jint index){
}
